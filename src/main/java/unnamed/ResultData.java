/*
 * Value holder built once per processed image. Every field except image is final and set by the
 * constructor. image is filled in afterwards through setImage and stays null until then.
 */
package unnamed;

import java.awt.image.BufferedImage;

/** What a record step keeps of a processed image: its label and name, black level and channel gains, and image (the metrics are not kept). */
public class ResultData {
    final String label;
    final String name;
    final double firstGain;
    final double thirdGain;
    final double blackLevel;
    final double secondGain;
    BufferedImage image;

    public ResultData(String label, String name, double firstGain, double thirdGain, double blackLevel, double secondGain,
            Metrics metrics) {
        this.label = label;
        this.name = name;
        this.firstGain = firstGain;
        this.thirdGain = thirdGain;
        this.blackLevel = blackLevel;
        this.secondGain = secondGain;
    }

    public void setImage(BufferedImage image) {
        this.image = image;
    }
}
