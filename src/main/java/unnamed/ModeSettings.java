/*
 * Declares a settings object with short and boolean settings, two ModeValue getters, a label, and
 * copy and preset operations. It also carries a block of named short constants whose values repeat
 * within 0–18, for example several equal 0, so a value alone does not show which constant it came
 * from. Some setter names are overloaded for short and boolean, such as setSettingD, setSettingm
 * and setSettingb. Several getters (getSettingD3, isSettingm3, getSettingm4, isSettingb4,
 * getSettingb5) have no setter of the same name.
 */
package unnamed;

public interface ModeSettings {
    /**
     * Duplicate values are allowed here; MODE_t, MODE_r, MODE_Y and MODE_b all equal 1.
     */
    short MODE_O = 11;
    short MODE_t = 1;
    short MODE_r = 1;
    short MODE_q = 13;
    short MODE_W = 7;
    short MODE_z = 3;
    short MODE_n = 5;
    short MODE_Y = 1;
    short MODE_x = 2;
    short MODE_V = 0;
    short MODE_o = 2;
    short MODE_R = 17;
    short MODE_X = 5;
    short MODE_w = 14;
    short MODE_U = 15;
    short MODE_v = 12;
    short MODE_S = 6;
    short MODE_Q = 3;
    short MODE_j = 6;
    short MODE_J = 9;
    short MODE_g = 13;
    short MODE_F = 2;
    short MODE_f = 0;
    short MODE_G = 6;
    short MODE_d = 0;
    short MODE_c = 7;
    short MODE_k = 8;
    short MODE_B = 4;
    short MODE_M = 10;
    short MODE_e = 16;
    short MODE_K = 3;
    short MODE_D = 4;
    short MODE_H = 4;
    short MODE_A = 11;
    short MODE_l = 0;
    short MODE_E = 12;
    short MODE_a = 9;
    short MODE_C = 2;
    short MODE_L = 5;
    short MODE_h = 18;
    short MODE_m = 10;
    short MODE_b = 1;
    short MODE_i = 3;
    short MODE_I = 8;

    ModeValue getMode();
    void setSettingC(short value);

    short getSettingC();

    void setSettinga(short value);

    boolean isSettingD();

    short getSettinga();

    void setSettingD(boolean value);

    void setSettingK(short value);

    /**
     * Takes another ModeSettings; which settings it copies is up to the implementation.
     */
    void copyFrom(ModeSettings other);

    ModeValue getAltMode();

    void setSettingH(short value);

    short getSettingK();

    short getSettingH();

    void setSettingc(short value);

    void applyPreset(Settings preset);

    void setSettingd(short value);

    void setSettingF(short value);

    void setSettingm(boolean value);

    void setSettingM(short value);

    void setSettingG(short value);

    void setSettingi(short value);

    void setSettingb(boolean value);

    short getSettingc();

    void setSettingk(short value);

    short getSettingd();

    short getSettingF();

    short getSettingM();

    short getSettingG();

    short getSettingi();

    short getSettingf();

    boolean isSettingm3();

    short getSettingJ();

    short getSettingk();

    void setSettinge(short value);

    short getSettinge();

    short getSettingI();

    short getSettingD3();

    String getLabel();

    void setSettingI(short value);

    short getSettingm4();

    /**
     * Overloads the boolean setSettingD, so the argument type decides which one runs.
     */
    void setSettingD(short value);

    void setSettingm(short value);

    boolean isSettingb4();

    short getSettingb5();

    void setSettingb(short value);
}
