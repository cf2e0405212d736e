/*
 * Identifies a reflected method by an optional tag and a required name, and supports
 * externalization. writeExternal takes the class name, method name and parameter type names either
 * from the stored fields or from the live Method. readExternal restores those strings and leaves
 * method null until resolveMethod looks it up by reflection. equals and hashCode use only the tag
 * and the name.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;

public class MethodKey implements Externalizable {
    /**
     * Transient, so it is never written; after readExternal it stays null until resolveMethod
     * runs.
     */
    public transient Method method;
    public String tag;
    public String name;
    public String className;
    public String methodName;
    public String[] paramTypes;

    /**
     * A null tag on this key matches any otherTag, which differs from equals, where a null tag
     * matches only a null tag. Names must be equal, and name must be non-null.
     */
    public boolean matches(String otherTag, String otherName) {
        if (tag != null) {
            if (otherTag == null) {
                return false;
            } else if (!tag.equals(otherTag)) {
                return false;
            }
        }
        return name.equals(otherName);
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        tag = in.readUTF();
        // The empty string written for a null tag is turned back into null, so a key whose tag was
        // the empty string also reads back with a null tag.
        if ("".equals(tag)) {
            tag = null;
        }
        name = in.readUTF();
        className = in.readUTF();
        methodName = in.readUTF();
        paramTypes = (String[]) in.readObject();
    }

    @Override
    public int hashCode() {
        // A null tag is concatenated as "null", and keys that are equal share tag and name, so
        // their hashes agree.
        return (tag + name).hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof MethodKey) {
            MethodKey other = (MethodKey) obj;
            return (other.tag == null ? tag == null : other.tag.equals(tag)) && other.name.equals(name);
        } else {
            return false;
        }
    }

    /**
     * Fields are written in the order readExternal reads them: tag, name, class name, method name,
     * parameter type names.
     */
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeUTF(tag != null ? tag : "");
        out.writeUTF(name);
        if (className != null) {
            out.writeUTF(className);
        } else {
            out.writeUTF(method.getDeclaringClass().getName());
        }
        if (methodName != null) {
            out.writeUTF(methodName);
        } else {
            out.writeUTF(method.getName());
        }
        if (paramTypes != null) {
            out.writeObject(paramTypes);
        } else {
            out.writeObject(MethodLookup.toNames(method.getParameterTypes()));
        }
    }

    /**
     * If the lookup fails, the stack trace is printed and null is returned; because method is
     * still null, a later call tries the lookup again.
     */
    public Method resolveMethod() {
        if (method == null) {
            try {
                Class<?> declaringClass = Class.forName(className);
                Class[] paramClasses = MethodLookup.toClasses(paramTypes);
                method = declaringClass.getMethod(methodName, paramClasses);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return method;
    }

    public MethodKey() {
    }

    /**
     * className, methodName and paramTypes stay null here, so writeExternal derives them from
     * method.
     */
    public MethodKey(String tag, String name, Method method) {
        if (name == null) {
            throw new NullPointerException(MismatchText.unscramble(""));
        }
        if (method == null) {
            throw new NullPointerException(StringDecoderOne.decodeString(""));
        }
        this.tag = tag;
        this.name = name;
        this.method = method;
    }
}
