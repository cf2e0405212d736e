/*
 * Converts one pixel of 8-bit CIE L*a*b* samples to an opaque sRGB pixel. Lightness is scaled to
 * 0–100 and converted to XYZ against a D65 white. The result is mapped to linear sRGB,
 * gamma-encoded, clamped to 0–255 and written to the image. finish does nothing.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

public class LabPixelRenderer extends PixelDecoder{
	public LabPixelRenderer(int pMinBandCount, int[] pBandIndices, int pMinColorSize, int pMinColorBandCount, int pMinColorBandIndex, boolean pHasAlphaChannel){
		super(pMinBandCount, pBandIndices, pMinColorSize, pMinColorBandCount, pMinColorBandIndex);
	}

	private float cube(float a){
		return a * a * a;
	}

	public void finish() throws ImageDecodeException, IOException{}

	/**
	 * CIE₋L*ab* to sRGB
	 * 
	 * @param pOutputImage
	 * @param pInputBuffer
	 * @param pX
	 * @param pY
	 * @throws ImageDecodeException
	 * @throws IOException
	 */
	public void paintPixel(BufferedImage pOutputImage, int[] pInputBuffer, int pX, int pY) throws ImageDecodeException, IOException{
		final int pixelLightness = pInputBuffer[0];
		// The byte casts turn the a and b samples into signed values from -128 to 127; for
		// example, 200 becomes -56.
		final int pixelA = (byte)pInputBuffer[1];
		final int pixelB = (byte)pInputBuffer[2];
		
		float finalRed;
		float finalGreen;
		float finalBlue;

		// CIE₋L*ab* to CIE₋XYZ; Whitepoint: D65 / 2°
		final float xRef = 95.047F;
		float yRef = 100.0F;
		final float zRef = 108.883F;

		// Lightness 255 maps to 100, which gives variableY = (100 + 16) / 116 = 1.
		float cieLightness = pixelLightness * 100.0F / 255.0F;
		
		float variableY = (cieLightness + 16) / (float)116;
		float variableX = pixelA / (float)500 + variableY;
		float variableZ = variableY - pixelB / (float)200;
		
		final float variableY3 = cube(variableY);
		final float variableX3 = cube(variableX);
		final float variableZ3 = cube(variableZ);

		// Cubes above 0.008856 are used directly; smaller values fall back to the linear segment.
		// Each axis is tested on its own cube.
		if(variableY3 > 0.008856F){
			variableY = variableY3;
		}else{
			variableY = (variableY - 16 / (float)116) / 7.787F;
		}

		if(variableX3 > 0.008856F){
			variableX = variableX3;
		}else{
			variableX = (variableX - 16 / (float)116) / 7.787F;
		}

		if(variableZ3 > 0.008856F){
			variableZ = variableZ3;
		}else{
			variableZ = (variableZ - 16 / (float)116) / 7.787F;
		}

		final float cieX = xRef * variableX;
		final float cieY = yRef * variableY;
		final float cieZ = zRef * variableZ;

		// CIE₋XYZ to linear sRGB
		final float pixelX = cieX / 100.0F;
		final float pixelY = cieY / 100.0F;
		final float pixelZ = cieZ / 100.0F;

		// For L=255 and a=b=0, XYZ is the D65 white divided by 100, and each channel here comes
		// out close to 1.0.
		finalRed = pixelX * 3.2406F + pixelY * -1.5372F + pixelZ * -0.4986F;
		finalGreen = pixelX * -0.9689F + pixelY * 1.8758F + pixelZ * 0.0415F;
		finalBlue = pixelX * 0.0557F + pixelY * -0.2040F + pixelZ * 1.0570F;

		// sRGB gamma companding
		if(finalRed > 0.0031308){
			finalRed = 1.055F * (float)Math.pow(finalRed, 1 / 2.4) - 0.055F;
		}else{
			finalRed = 12.92F * finalRed;
		}

		if(finalGreen > 0.0031308){
			finalGreen = 1.055F * (float)Math.pow(finalGreen, 1 / 2.4) - 0.055F;
		}else{
			finalGreen = 12.92F * finalGreen;
		}

		if(finalBlue > 0.0031308){
			finalBlue = 1.055F * (float)Math.pow(finalBlue, 1 / 2.4) - 0.055F;
		}else{
			finalBlue = 12.92F * finalBlue;
		}

		// Values are truncated and then clamped, because out-of-gamut colours can give negatives
		// or values above 1.
		int finalNewRed = (int)(finalRed * 255);
		int finalNewGreen = (int)(finalGreen * 255);
		int finalNewBlue = (int)(finalBlue * 255);
		int finalInt = finalNewRed;
		finalInt = Math.min(255, Math.max(0, finalInt));

		int finalInt2 = finalNewGreen;
		finalInt2 = Math.min(255, Math.max(0, finalInt2));

		int finalInt3 = finalNewBlue;
		finalInt3 = Math.min(255, Math.max(0, finalInt3));

		// The alpha channel is always fully opaque.
		int finalRgb = (255 << 24) | (finalInt << 16) | (finalInt2 << 8) | (finalInt3 << 0);
		pOutputImage.setRGB(pX, pY, finalRgb);
	}

}
