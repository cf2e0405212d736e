package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class JpegSegmentExtractor {
    /**
 * Search for a byte pattern in a byte array
 * @param search Byte pattern to search for
 * @param data Data to search
 * @param startPos Position where search should start
 * @return position of start of match in data array, or -1
 */
private static Integer indexOfPattern(byte[] data, byte[] search, int startPos) {
    boolean match=false;
    int i=startPos;
    while (i<= data.length-search.length) {
        if (data[i]==search[0]) {
            match=true;
            for (int j=0;j<search.length;j++) {
                if (data[i+j]!=search[j]) {
                    match=false;
                }
            }
        }
        if (match) {
            break;
        }
        i++;
    }
    if (!match) {
        return new Integer(-1);
    }
    return new Integer(i);
}
/**
 * Read an entire file into a byte array
 * @param file File to read
 * @return byte array
 * @throws IOException if file can not be read
 */
public static byte[] readFileBytes(File file) throws IOException {
    InputStream is = new FileInputStream(file);
    long length = file.length();
    byte[] bytes = new byte[(int)length];
    int offset = 0;
    int numRead = 0;
    while (offset < bytes.length
    && (numRead=is.read(bytes, offset, bytes.length-offset)) >= 0) {
        offset += numRead;
    }
    if (offset < bytes.length) {
        throw new IOException(""+file.getName());
    }
    is.close();
    return bytes;
}
/**
 * Extract the first JPEG section from a file
 * @param filePath path of the file to load
 * @return JPEG as byte array, or null on failure
 */
public static byte[] extractJpeg(String filePath) {
    byte[] fileData=null;
    try
        {
        fileData=readFileBytes(new File(filePath));
        int i=2;
        //search for JPEG Start of Image
        while (true) {
            // Look for start of jpeg segment
            if (fileData[i]!=(byte)0xFF) {
                i++;
                continue;
            }
            i++;
            if ((fileData[i] & 0xFF)==0xD8) {
                int j=i+1;
                // Look for end of jpeg segment
                while(true) {
                    if (fileData[j]!=(byte)0xFF) {
                        j++;
                        continue;
                    }
                    j++;
                    if ((fileData[j] & 0xFF)==0xA0) { 
                        j++;
                        if ((fileData[j]  & 0xFF)==2) {
                            System.out.println(RawFileText.decode(""));
                            System.out.println(fileData[j++]);
                        }
                    }
                    if ((fileData[j] & 0xFF)==0xD9) {
                        System.out.println(Document2.decode(""));
                        byte[] jpegBytes=new byte[j-i+2];
                        System.arraycopy(fileData, i-1, jpegBytes, 0, jpegBytes.length);
                        fileData=null;
                        return jpegBytes;
                    }
                }
            }
        }
    } catch (Throwable e){
        if (e instanceof OutOfMemoryError) {
            System.gc();
            System.gc();
        }
        System.out.println(filePath);
        System.out.println(""+e.toString());
    } finally {
        fileData=null;
    }
    return null;
}
public static void main(String[] args) {
    saveExtractedJpeg();
}
public static void saveExtractedJpeg() { 
    byte[] jpeg = extractJpeg(RawFileText.decode(""));
    try {
        FileOutputStream fos = new FileOutputStream(Document2.decode(""));
        try {
            fos.write(jpeg);
        } finally {
            fos.close();
        }
    } catch (IOException e) {
        e.printStackTrace();
    }
}
public static void splitJpegs() { 
    byte[] fileData=null;
    byte[] startPattern={(byte)0xFF,(byte)0xD8};
    byte[] endPattern={(byte)0xFF,(byte)0xD9};
    int startPos=0;
    int endPos=0;
    int counter=0;
    try {
    fileData=readFileBytes(new File(RawFileText.decode("")));
    while ((startPos>-1) && (endPos>-1)) {
    	startPos=indexOfPattern(fileData, startPattern,startPos);
    	if (startPos<0) {
    		break;
    	}
    	endPos=indexOfPattern(fileData, endPattern,startPos);
    	int len=endPos-startPos;
    	if (len>0) {
    		System.out.println(""+(len)+""+startPos+""+endPos);
    		byte[] jpeg = Arrays.copyOfRange(fileData, startPos, endPos + endPattern.length);
    		FileOutputStream fos = new FileOutputStream(""+(counter)+"");
            try {
                fos.write(jpeg);
            } finally {
                fos.close();
            }
    	} else {
    		System.out.println(Document2.decode(""));
    	}
    	startPos=endPos;
    	counter++;
    }
} catch (IOException e) {
    e.printStackTrace();
}
}

}
