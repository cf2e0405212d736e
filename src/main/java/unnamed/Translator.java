/*
 * Applies a parsed template to text, either from files named on the command line or from a string.
 * main parses the template with iIIIIIiIII.iIiiiiiIiI, opens the input and output files, and hands
 * all three to iIiIiIiIiI.iIiiiiiIiI. filter runs the same steps on a template file and an input
 * string and returns the produced text. A failure to open any file prints a message and ends the
 * process.
 */
package unnamed;

import com.allatori.IiIIIIiiii;
import com.allatori.IiIiIIIIII;
import com.allatori.IiiiiIIiiI;
import com.allatori.iIIIIIiIII;
import com.allatori.iIIiIiIIiI;
import com.allatori.iIiIiIiIiI;
import com.allatori.iiIiiIiiII;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;

/**
 * Консольная утилита с тремя аргументами: файл шаблона, входной файл и выходной файл.
 */
public class Translator {
    public static void main(String[] args) {
        // Printed before the argument check, so this text appears even when only usage follows.
        System.out.println(IiIiIIIIII.iIiiiiiIiI());
        try {
            if (args.length != 3) {
                printUsage();
                // A wrong argument count prints usage and exits with status 0.
                System.exit(0);
            }

            IiiiiIIiiI doc = null;
            String templateName = args[0];
            try {
                // разбор файла шаблона
                doc = iIIIIIiIII.iIiiiiiIiI(new InputStreamReader(
                                        new FileInputStream(templateName), 
                                        iIIiIiIIiI.iIiiiiiIiI(Codec.decode(""))));
            } catch (FileNotFoundException e) {
                // Exits at once after reporting, so the later steps never run with a null template
                // document.
                IiIIIIiiii.IIiiiIiiIi(iiIiiIiiII.iIiiiiiIiI(Texts.decode("")) + e.getMessage());
                System.exit(0);
            } catch (Exception e) {
                IiIIIIiiii.IIiiiIiiIi(iIIiIiIIiI.iIiiiiiIiI(Codec.decode("")) + e.getMessage());
                System.exit(0);
            }

            String inFileName = args[1];
            String outFileName = args[2];

            BufferedReader inReader = null;

            try {
                inReader = new BufferedReader(new FileReader(inFileName));
            } catch (FileNotFoundException e) {
                IiIIIIiiii.IIiiiIiiIi(iiIiiIiiII.iIiiiiiIiI(Texts.decode("")) + e.getMessage());
                System.exit(0);
            }

            PrintWriter outWriter = null;

            try {
                // FileWriter creates or truncates the output file before any input has been
                // processed.
                outWriter = new PrintWriter(new BufferedWriter(new FileWriter(outFileName)));
            } catch (IOException e) {
                IiIIIIiiii.IIiiiIiiIi(iIIiIiIIiI.iIiiiiiIiI(Codec.decode("")) + e.getMessage());
                System.exit(0);
            }

            iIiIiIiIiI.iIiiiiiIiI(inReader, doc, outWriter);

            // Closing the PrintWriter flushes the BufferedWriter; without it buffered output would
            // not reach the file.
            inReader.close();
            outWriter.close();
        } catch (Exception e) {
            // Any exception not handled above, including one thrown while processing, ends up here
            // and only prints a message.
            System.out.println(iiIiiIiiII.iIiiiiiIiI(Texts.decode("")) + e.getMessage());
        }
    }

    public static String filter(File template, String input) throws Exception {
        
        // Opens the template with the same character-set call as main, so both paths parse it the
        // same way.
        IiiiiIIiiI doc = iIIIIIiIII.iIiiiiiIiI(new InputStreamReader(
                new FileInputStream(template), 
                iIIiIiIIiI.iIiiiiiIiI(Codec.decode(""))));
                
        BufferedReader inReader = new BufferedReader(new StringReader(input));
                
        StringWriter buf = new StringWriter();
        PrintWriter outWriter = new PrintWriter(buf);
        
        iIiIiIiIiI.iIiiiiiIiI(inReader, doc, outWriter);
        
        inReader.close();
        // Closing flushes the PrintWriter into the StringWriter before its contents are read.
        outWriter.close();
        
        return buf.toString();
    }

    private static void printUsage() {
        System.out.println(iiIiiIiiII.iIiiiiiIiI(Texts.decode("")));
        System.out.println(iIIiIiIIiI.iIiiiiiIiI(Codec.decode("")));
        System.out.println(iiIiiIiiII.iIiiiiiIiI(Texts.decode("")));
    }
}
