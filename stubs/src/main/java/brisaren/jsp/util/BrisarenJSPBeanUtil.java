/*
 * Stand-in for the host framework's bean helper (not the real framework).
 */
package brisaren.jsp.util;

import java.lang.reflect.Method;

public class BrisarenJSPBeanUtil {

    /**
     * The value returned by the bean's public no-argument method of that name, else by the getter
     * of that property (getName); throws NoSuchMethodException when there is neither.
     */
    public static Object getProperty(String name, Object bean) throws Exception {
        Class<?> type = bean.getClass();
        String suffix = name.length() == 0 ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (String candidate : new String[] { name, "get" + suffix }) {
            Method method;
            try {
                method = type.getMethod(candidate);
            } catch (NoSuchMethodException e) {
                continue;
            }
            // The bean's class itself may not be public.
            method.setAccessible(true);
            return method.invoke(bean);
        }
        throw new NoSuchMethodException(type.getName() + "." + name);
    }
}
