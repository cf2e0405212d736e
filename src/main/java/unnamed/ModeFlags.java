package unnamed;

/**
 * Interface represents a set of mode flags.
 */
public interface ModeFlags {
	int MODE_ONE = 1;
	
	int MODE_TWO = 2;
	
	int MODE_THREE = 3;

	int MODE_FOUR = 4;


    String getFormat();

    void setFormat(String newFormat);

    int getMode();
    
    String getContents();

    void setContents(String newContents);

}
