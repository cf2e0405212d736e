package unnamed;

/** Record holding drawing (Escher) data as raw bytes. */
public abstract class Operator extends Literal {

    protected Operator(DataReader in) {
        super(in);
    }

    protected Operator(short typeCode) {
        super(typeCode, new byte[0]);
    }
}
