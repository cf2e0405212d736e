package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * <code>InstructionSet</code> sorts the instructions read from a {@link Formats}
 * into record, key, handler, status and procedure definitions. All other
 * instructions are kept in their original order.
 */
public final class InstructionSet
{
    private final Procedure[] procedures;
    private final ConverterRegistry program;
    private final List instructions;

    /**
     * Decodes a string whose characters were XOR-ed with two alternating keys,
     * starting from the last character.
     */
    static public String decodeText(Object s) {
        final int unusedKey = 5 << 3 ^ 2;
        final String text = (String) s;
        final int length = text.length();
        final char[] array = new char[length];
        final int secondKey = (2 ^ 5) << 4 ^ 2 << 1;
        int n = length - 1;
        final int firstKey = 2 << 3 ^ (3 ^ 5);
        while (n >= 0) {
            final int n2 = n;
            array[n2] = (char)(text.charAt(n2) ^ firstKey);
            if (--n < 0) {
                break;
            }
            int n3 = n;
            array[n3] = (char)(text.charAt(n3) ^ secondKey);
            n--;
        }
        return new String(array);
    }
    
    public InstructionSet( final Formats reader ) {
		List otherInstructions = new ArrayList();
		List recordInstructions = new ArrayList();
		List keyInstructions = new ArrayList();
		List handlerInstructions = new ArrayList();
		List statusInstructions = new ArrayList();
		List procedureInstructions = new ArrayList();

		AbstractRecord previousInstruction = null;
		while(!Checks.isEnd(reader.peekType())) {
			if (!reader.hasNext()) {
				throw new RuntimeException(Distribution4.decode(""));
			}
			AbstractRecord instruction = reader.next();
			final List list;
			switch (instruction.getTypeCode()) {
				
				case 1212: {
					// a record must directly follow the key/value instruction that describes it
					if( !( previousInstruction instanceof ElementState ) ) {
						throw new RuntimeException(MessageBuilder.decode(""));
					}
					final ElementState keyInstruction = ( ElementState )previousInstruction;
					keyInstructions.add( new Key( keyInstruction.getId(), keyInstruction.getLevel() ) );
					list = recordInstructions;
					break;
				}
				case 566: {
				    list = statusInstructions;
					break;
				}
				case 229: {
					list = procedureInstructions;
					break;
				}
				case 545: {
				    list = handlerInstructions;
					break;
				}
				default: {
					list = otherInstructions;
					break;
				}
			}

			list.add( instruction );
			previousInstruction = instruction;
		}

		final RecordTable[] recordDefinitions = new RecordTable[recordInstructions.size()];
		final Key[] keyDefinitions = new Key[keyInstructions.size()];
		final Handler[] handlerDefinitions = new Handler[handlerInstructions.size()];
		final StatusRecord[] statusDefinitions = new StatusRecord[statusInstructions.size()];

		recordInstructions.toArray( recordDefinitions );
		keyInstructions.toArray( keyDefinitions );
		handlerInstructions.toArray( handlerDefinitions );
		statusInstructions.toArray( statusDefinitions );

		instructions = otherInstructions;
		program = ConverterRegistry.create( recordDefinitions, keyDefinitions, handlerDefinitions, statusDefinitions );
		procedures = new Procedure[procedureInstructions.size()];
		procedureInstructions.toArray( procedures );
	}

	/**
	 * Creates a {@link Formats} over the remaining instructions of this instruction set.
	 * @return reader
	 */
	public Formats createReader() {
		final Formats reader = new Formats( instructions, 0 );
		return reader;
	}

	/**
	 * Returns the program of this instruction set.
	 * @return program
	 */
	public ConverterRegistry getProgram() {
		return program;
	}

	/**
	 * Returns the procedures defined in this instruction set.
	 * @return procedure array
	 */
	public Procedure[] getProcedures() {
		return procedures;
	}

}
