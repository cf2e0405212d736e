package jj2000.j2k.util;

/** Gives the message logger of the current thread. */
class nul {
    static MsgLogger b_3() {
        return FacilityManager.getMsgLogger();
    }
}
