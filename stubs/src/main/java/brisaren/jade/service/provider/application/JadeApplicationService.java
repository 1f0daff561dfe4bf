/* Stand-in for the host framework's service marker (not the real framework). */
package brisaren.jade.service.provider.application;

public interface JadeApplicationService {
}
