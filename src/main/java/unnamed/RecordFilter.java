package unnamed;

import java.io.InputStream;
import java.util.Arrays;

/**
 * A filter that reads records from a stream and hands the allowed ones
 * to a visitor.
 */
public final class RecordFilter {
	// properties
	private final Visitor visitor;
	private final short[] allowedCodes;

	/**
	 * Create a record filter.
	 * 
	 * @param visitor visitor to be notified of any matching records
	 * @param allowedCodes allowed record type codes, or {@code null}
	 *        to allow all codes
	 */
	public RecordFilter(Visitor visitor, short[] allowedCodes) {
		this.visitor = visitor;

		if (allowedCodes == null) {
			this.allowedCodes = null;
		} else {
			allowedCodes = (short[]) allowedCodes.clone();
			Arrays.sort(allowedCodes);
			this.allowedCodes = allowedCodes;
		}
	}

	private boolean isAllowedCode(short code) {
		if (allowedCodes == null) return true;
		return Arrays.binarySearch(allowedCodes, code) >= 0;
	}

	/**
	 * Process an input stream. Each record is handed on only after the
	 * following one has been read.
	 * 
	 * @param in source input stream
	 * @throws UnexpectedTokenException if the stream cannot be parsed
	 */
	public void process(InputStream in) throws UnexpectedTokenException {
		final DataReader dataIn = new DataReader(in);
		AbstractRecord latest = null;

		while (dataIn.hasMore()) {
			dataIn.advance();

			AbstractRecord[] records = Tokens.readRecords(dataIn);
			if (records.length > 1) {
				for (int i = 0; i < records.length; ++i) {
					if (latest != null && !isAcceptedRecord(latest)) return;
					latest = records[i];
				}
			} else {
				AbstractRecord record = records[0];

				if (record == null) {
					continue;
				}

				if (latest != null && !isAcceptedRecord(latest)) return;
				latest = record;
			}
		}

		if (latest != null) isAcceptedRecord(latest);
	} // end method process

	// records with other codes are skipped without stopping
	private boolean isAcceptedRecord(AbstractRecord record) {
		if (!isAllowedCode(record.getTypeCode())) return true;

		return visitor.visit(record);
	}
} // end class RecordFilter
