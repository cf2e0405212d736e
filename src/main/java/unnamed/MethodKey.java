package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;

public class MethodKey implements Externalizable {
    public transient Method method;
    public String tag;
    public String name;
    public String className;
    public String methodName;
    public String[] paramTypes;

    public boolean matches(String a, String b) {
        if (tag != null) {
            if (a == null) {
                return false;
            } else if (!tag.equals(a)) {
                return false;
            }
        }
        return name.equals(b);
    }

    public void readExternal(ObjectInput a) throws IOException, ClassNotFoundException {
        tag = a.readUTF();
        if ("".equals(tag)) {
            tag = null;
        }
        name = a.readUTF();
        className = a.readUTF();
        methodName = a.readUTF();
        paramTypes = ((String[]) ((String[]) a.readObject()));
    }

    @Override
    public int hashCode() {
        return (tag + name).hashCode();
    }

    @Override
    public boolean equals(Object a) {
        if (a == this) {
            return true;
        }
        if (a instanceof MethodKey) {
            MethodKey b = (MethodKey) a;
            return (b.tag == null ? tag == null : b.tag.equals(tag)) && b.name.equals(name);
        } else {
            return false;
        }
    }

    public void writeExternal(ObjectOutput a) throws IOException {
        a.writeUTF(tag != null ? tag : "");
        a.writeUTF(name);
        if (className != null) {
            a.writeUTF(className);
        } else {
            a.writeUTF(method.getDeclaringClass().getName());
        }
        if (methodName != null) {
            a.writeUTF(methodName);
        } else {
            a.writeUTF(method.getName());
        }
        if (paramTypes != null) {
            a.writeObject(paramTypes);
        } else {
            a.writeObject(MethodLookup.toNames(method.getParameterTypes()));
        }
    }

    public Method resolveMethod() {
        if (method == null) {
            try {
                Class<?> b = Class.forName(className);
                Class[] c = MethodLookup.toClasses(paramTypes);
                method = b.getMethod(methodName, c);
            } catch (Exception a) {
                a.printStackTrace();
            }
        }
        return method;
    }

    public MethodKey() {
    }

    public MethodKey(String a, String b, Method c) {
        if (b == null) {
            throw new NullPointerException(MismatchText.unscramble(""));
        }
        if (c == null) {
            throw new NullPointerException(StringDecoderOne.decodeString(""));
        }
        tag = a;
        name = b;
        method = c;
    }
}
