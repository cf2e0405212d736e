/*
 * Three public fields that other code fills and reads directly; nothing here sets them.
 */
package unnamed;

import jj2000.j2k.quantization.QuantTypeSpec;

/** The quantization specifications of a code-stream, per tile and component. */
public class DecoderSpecs {
    public ParamSpec stepSpec;
    public QuantTypeSpec typeSpec;
    public IntegerSpec guardSpec;
}
