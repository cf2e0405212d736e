/*
 * Turns symbolic references (names, row, column and cell keys, and parsed declarations) into
 * reference values bound to a table and an index. Each result carries a TableRef built from the
 * current table, or from a named table reached through table.getTable, together with the shared
 * pool. The locator supplies the palette and entry data that decide which table an index belongs
 * to. Most lookups that find nothing yield EmptyResult.INSTANCE, while malformed input throws.
 */
package unnamed;

import com.twelvemonkeys.util.BeanMap;

public final class ReferenceFactory {
	public static final ReferenceValue nullValue = NullHolder.VALUE;
	
	private final int level;
	private final int baseIndex;
	private final int lineIndex;
	private final TileValueFactory table;
	private final ColorTable locator;
	private final TileCacheManager pool;
	
	public ReferenceFactory(TileValueFactory table, ColorTable locator, int baseIndex, int lineIndex, int level, TileCacheManager pool) {
		this.table = table;
		this.locator = locator;
		this.baseIndex = baseIndex;
		this.lineIndex = lineIndex;
		this.level = level;
		this.pool = pool;
	}
	
	/**
	 * Refers to the current table at the base index fixed at construction.
	 */
	public TableRef tableRef() {
		return new TableRef(table, pool, baseIndex);
	}
	
	public TableRef tableRef(NamedValue sym) {
		return tableRefAt(sym.getIndex());
	}
	
	public ReferenceValue lookupValue(String key) {
		return table.lookup(key);
	}
	
	public int getLevel() {
		return level;
	}
	
	/**
	 * Empty names are kind NONE; any other name is classified by Key against the sheet limits.
	 */
	private static ValueKind kindOf(String name, SheetLimits s) {
		int len = name.length();
		if (len < 1) {
			return ValueKind.NONE;
		} else {
			return Key.classify(name, s);
		}
	}
	
	/**
	 * Row labels in the text count from one; for example, "5" becomes index 4, and non-numeric
	 * text throws NumberFormatException.
	 */
	private static int toZeroBased(String index) {
		return Integer.parseInt(index) - 1;
	}
	
	/**
	 * Without an index the value is bound to the base table reference; the indexed overloads
	 * resolve the index through tableRefAt instead.
	 */
	public MarkerInterface pair(int dimensions, int format) {
		TableRef tr = tableRef();
		return new PairValue(dimensions, format, tr);
	}
	
	public MarkerInterface pair(int dimensions, int format, int index) {
		TableRef tr = tableRefAt(index);
		return new PairValue(dimensions, format, tr);
	}
	
	public MarkerInterface quad(int x0, int y0, int x1, int y1) {
		TableRef tr = tableRef();
		return new QuadValue(x0, y0, x1, y1, tr);
	}
	
	public MarkerInterface quad(int x0, int y0, int x1, int y1, int index) {
		TableRef tr = tableRefAt(index);
		return new QuadValue(x0, y0, x1, y1, tr);
	}
	
	public int getLineIndex() {
		return lineIndex;
	}
	
	/**
	 * Resolves a name through the locator's palette. With no palette at the start index, the
	 * reference is wrapped unresolved. Otherwise the named table's declaration is read and turned
	 * into a pair or a quad.
	 */
	public MarkerInterface resolveName(VersionedRecord ref) {
		Palette it = locator.getPalette(ref.getStart());
		if (it == null) {
			return new NameRefValue(ref);
		}
		String tableName = it.getTableName();
		ItemRange entry = locator.getColor(ref.getStart(), ref.getLastIndex());
		try {
			TileValueFactory tbl = table.getTable(tableName);
			// The entry number is lowered by one before the declaration lookup, so number 1 reads
			// declaration 0.
			Declaration decl = tbl.getDeclaration(entry.getName(), entry.getNumber() - 1);
			// only single-token declarations are resolved
			if (decl != null && decl.isConstructor()) {
				if (decl.getParameters().length > 1) {
					throw new RuntimeException(DerivedBase.decode(""));
				}
				Instruction token = decl.getParameters()[0];
				// A sized token becomes a pair and a word operand becomes a quad; both map the
				// token's index to a key and rebind that key in the named table.
				if (token instanceof SizedToken) {
					SizedToken cell = (SizedToken) token;
					int refIndex = tbl.resolveRefIndex(cell.getIndex());
					String key = tbl.getKeyAt(refIndex);
					TableRef tr = tableRef(tableName, key);
					return new PairValue(cell.getValue(), cell.getOffset(), tr);
				}
				if (token instanceof WordOperand) {
					WordOperand range = (WordOperand) token;
					int refIndex = tbl.resolveRefIndex(range.getIndex());
					String key = tbl.getKeyAt(refIndex);
					TableRef tr = tableRef(tableName, key);
					return new QuadValue(range.getStartValue(), range.getLowerStart(), range.getEndValue(), range.getLowerEnd(), tr);
				}
			}
			// Declarations that are missing or are not constructors, and tokens of any other type,
			// give the empty result, as do lookup failures.
			return EmptyResult.INSTANCE;
		} catch (LookupException e) {
			return EmptyResult.INSTANCE;
		}
	}
	
	/**
	 * Without a palette at index, the current table is used, with the locator's entry count for
	 * that index as the position. With a palette, its table is found by name and the palette key
	 * is located in it; failures become RuntimeExceptions.
	 */
	public TableRef tableRefAt(int index) {
		Palette it = locator.getPalette(index);
		final TileValueFactory tbl;
		final int tblIndex;
		if (it == null) {
			tblIndex = locator.getEntryCount(index);
			tbl = table;
		} else {
			String tableName = it.getTableName();
			try {
				tbl = table.getTable(tableName);
			} catch (LookupException e) {
				throw new RuntimeException(e.getMessage());
			}
			
			tblIndex = tbl.indexOf(it.getKey());
			// A key missing from its table is fatal here, whereas the private overload returns
			// null.
			if (tblIndex < 0) {
				throw new RuntimeException(DerivedBase.decode("")+it.getKey()+BeanMap.b_3("")+tableName+DerivedBase.decode(""));
			}
		}
		
		return new TableRef(tbl, pool, tblIndex);
	}
	
	/**
	 * A null table name means the current table, where a null key selects the base index. A named
	 * table requires a key; a missing table or key gives null, which resolveRange turns into the
	 * empty result.
	 */
	private TableRef tableRef(String tableName, String originalKey) {
		final TileValueFactory tbl;
		if (tableName == null) {
			tbl = this.table;
		} else {
			if (originalKey == null) {
				throw new IllegalArgumentException(BeanMap.b_3(""));
			}
			
			try {
				tbl = this.table.getTable(tableName);
			} catch (LookupException e) {
				return null;
			}
		}
		
		final int tblIndex;
		tblIndex = (originalKey == null)? this.baseIndex: tbl.indexOf(originalKey);
		final TableRef tr;
		if (tblIndex < 0) {
			// key not found in the table
			tr = null;
		} else {
			tr = new TableRef(tbl, pool, tblIndex);
		}
		
		return tr;
	}

	/**
	 * The kind of the first value drives the result. A name evaluates its declaration's parameters
	 * with this factory, a lone cell becomes a pair, a lone row or column is empty, and two values
	 * of the same kind become a quad.
	 */
	public MarkerInterface resolveRange(String originalBase, String newBase, String firstVal, String secondVal, boolean allowRawRanges) {
		if (!allowRawRanges) {
			throw new RuntimeException(BeanMap.b_3(""));
		}
		
		TableRef tr = tableRef(originalBase, newBase);
		if (tr == null) {
			return EmptyResult.INSTANCE;
		}
		// The locator must also be a ConfigStore here; otherwise the cast throws
		// ClassCastException.
		SheetLimits s = ((ConfigStore) locator).getRootNode();
		ValueKind firstKind = kindOf(firstVal, s);
		switch (firstKind) {
		case NONE:
			return EmptyResult.INSTANCE;
		case NAME:
			// Reference
			Declaration ds = ((ConfigStore) locator).getEntry(firstVal, baseIndex);
			// Only abstract declarations can be evaluated as a named range; any other kind throws.
			if (!ds.isAbstract()) {
				throw new RuntimeException(DerivedBase.decode("")+firstVal+BeanMap.b_3(""));
			}
			return table.evaluate(ds.getParameters(), this);
		default:
			// kind is ROW, COLUMN or CELL
			if (secondVal == null) {
				switch (firstKind) {
				case ROW:
					// fall through
				case COLUMN:
					return EmptyResult.INSTANCE;
				case CELL:
					Key key0 = new Key(firstVal);
					return new PairValue(key0.getColumn(), key0.getRow(), tr);
				default:
					throw new IllegalStateException(DerivedBase.decode("")+firstVal+BeanMap.b_3(""));
				}	
			}
			
			ValueKind secondKind = kindOf(secondVal, s);
			switch (secondKind) {
			case NONE:
				return EmptyResult.INSTANCE;
			case NAME:
				throw new RuntimeException(DerivedBase.decode("")+firstVal+BeanMap.b_3(""));
			default:
				// Not reference
			}

			// Mixed kinds, such as a row paired with a cell, give the empty result.
			if (secondKind != firstKind) {
				return EmptyResult.INSTANCE;
			}
			
			final int x0, y0, x1, y1;
			
			switch (firstKind) {
			// A row span covers every column from 0 to the sheet's last column; for example, rows
			// "2" and "4" give y0 = 1 and y1 = 3.
			case ROW:
				x0 = 0;
				x1 = s.getLastColumn(); 
				y0 = toZeroBased(firstVal);
				y1 = toZeroBased(secondVal);
				break;
			// A column span covers every row, and each column label is turned into an index by
			// Key.
			case COLUMN:
				y0 = 0;
				y1 = s.getLastRow();
				x0 = parseIndex(firstVal);
				x1 = parseIndex(secondVal);
				break;
			// Each cell key supplies its own column and row, and the two cells form opposite
			// corners of the rectangle.
			case CELL:
				Key key0 = new Key(firstVal);
				x0 = key0.getColumn();
				y0 = key0.getRow();
				key0 = new Key(secondVal);
				x1 = key0.getColumn();
				y1 = key0.getRow();
				break;
			default:
				throw new IllegalStateException(DerivedBase.decode("")+firstVal+BeanMap.b_3(""));
			}
			
			return new QuadValue(x0, y0, x1, y1, tr);
		}
	}
	
	private static int parseIndex(String s) {
		return new Key(s).getColumn();
	}

	public ColorTable getLocator() {
		return locator;
	}
}
