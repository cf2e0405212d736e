package de.schlichtherle.license;

/** The parameters of a key store that is a resource of the program: TrueLicense's DefaultKeyStoreParam under this project's name. */
public class aUX extends DefaultKeyStoreParam {
    public aUX(Class<?> owner, String resource, String alias, String storePwd, String keyPwd) {
        super(owner, resource, alias, storePwd, keyPwd);
    }
}
