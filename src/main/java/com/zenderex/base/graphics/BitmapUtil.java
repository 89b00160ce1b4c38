/*
 * Decodes an image file into a bitmap that fits a maximum width and height while keeping its
 * aspect ratio. decodeSampledBitmap first reads only the bounds. It then gets the target size from
 * calculateDimension, run once per axis with the arguments swapped, and decodes with a
 * power-of-two sample size. If the result is still larger than the target, it scales it down
 * exactly and recycles the intermediate bitmap.
 */
package com.zenderex.base.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtil {
	
	/**
	 * 计算 BitmapFactory.Options.inSampleSize的值
	 * @param actualWidth
	 * @param actualHeight
	 * @param desiredWidth
	 * @param desiredHeight
	 * @return
	 */
	public static int calculateSampleSize(int actualWidth, int actualHeight,
			int desiredWidth, int desiredHeight)
	{
		float c = 1;
		// Uses the smaller of the two shrink ratios. For 4000x3000 to 1000x1000 that is min(4, 3)
		// = 3, so c doubles from 1 to 2, stops because 4 > 3, and 2 is returned.
		double ratio = Math.min((double) actualWidth / desiredWidth, (double) actualHeight /desiredHeight);
		while(c * 2 <= ratio)
		{
			c *= 2;
		}
		return (int)c;
	}

	/**
	 * 使用合适的 inSimpleSize 解码图片, 避免出错
	 * @param path
	 * @param maxWidth
	 * @param maxHeight
	 * @return
	 */
	public static Bitmap decodeSampledBitmap(String path, int maxWidth, int maxHeight)
	{
		Bitmap bitmap = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		
		BitmapFactory.decodeFile(path, options);
		int actualWidth = options.outWidth;
		int actualHeight = options.outHeight;
		
		int desiredWidth = calculateDimension(maxWidth, maxHeight, actualWidth, actualHeight);
		int desiredHeight = calculateDimension(maxHeight, maxWidth, actualHeight, actualWidth);
		
		options.inJustDecodeBounds = false;
		options.inSampleSize = calculateSampleSize(actualWidth, actualHeight, desiredWidth, desiredHeight);
		Bitmap decoded = BitmapFactory.decodeFile(path, options);
		if(decoded != null && (decoded.getWidth() > desiredWidth || decoded.getHeight() > desiredHeight))
		{
			bitmap = Bitmap.createScaledBitmap(decoded, desiredWidth, desiredHeight, true);
			decoded.recycle();
		}
		else
		{
			bitmap = decoded;
		}
		
		return bitmap;
	}
	
	public static int calculateDimension(int maxPrimary, int maxSecondary, int actualPrimary, int actualSecondary) 
	{
		if(maxPrimary == 0 && maxSecondary == 0)
		{
			return actualPrimary;
		}
		
		if(maxPrimary == 0)
		{
			double ratio = (double) maxSecondary / (double) actualSecondary;
			return (int)(actualPrimary * ratio);
		}
		
		if(maxSecondary == 0)
		{
			return maxPrimary;
		}
		
		// Fits the size inside both maxima. For actual 4000 by 3000 with maxima 1000 and 500, the
		// ratio is 0.75; 1000 * 0.75 = 750 > 500, so the primary becomes 500 / 0.75, cut to 666.
		double ratio = (double)actualSecondary / (double)actualPrimary;
		int resized = maxPrimary;
		if(resized * ratio > maxSecondary)
		{
			resized = (int)(maxSecondary / ratio);
		}
		
		return resized;
	}
	
}
