/*
 * Stand-in for the host framework's service locator (not the real framework): the implementation
 * of each service interface is the one registered in envoi-services.properties.
 */
package brisaren.jade.service.provider;

import brisaren.jade.service.provider.application.JadeApplicationService;
import brisaren.jade.service.provider.application.util.JadeApplicationServiceNotAvailableException;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class JadeApplicationServiceLocator {

    private static final JadeApplicationServiceLocator INSTANCE = new JadeApplicationServiceLocator();

    private final Properties registry = new Properties();
    private final Map<Class<?>, JadeApplicationService> services = new HashMap<Class<?>, JadeApplicationService>();

    private JadeApplicationServiceLocator() {
        try (InputStream in = getClass().getResourceAsStream("/envoi-services.properties")) {
            if (in != null) {
                registry.load(in);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static JadeApplicationServiceLocator getInstance() {
        return INSTANCE;
    }

    public synchronized JadeApplicationService getServiceImpl(Class<?> serviceClass)
            throws JadeApplicationServiceNotAvailableException {
        JadeApplicationService service = services.get(serviceClass);
        if (service == null) {
            String implementation = registry.getProperty(serviceClass.getName());
            if (implementation == null) {
                throw new JadeApplicationServiceNotAvailableException("No implementation registered for "
                        + serviceClass.getName());
            }
            try {
                service = (JadeApplicationService) Class.forName(implementation.trim()).getDeclaredConstructor()
                        .newInstance();
            } catch (Exception e) {
                throw new JadeApplicationServiceNotAvailableException(implementation + " : " + e);
            }
            services.put(serviceClass, service);
        }
        return service;
    }
}
