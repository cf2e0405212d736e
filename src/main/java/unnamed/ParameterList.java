package unnamed;

import java.util.Properties;

/** Codec options by option name. */
public class ParameterList extends Properties {
}
