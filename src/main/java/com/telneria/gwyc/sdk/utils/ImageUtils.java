/*
 * Bitmap helpers. They build remote image URLs by size bucket, shrink bitmaps by JPEG quality or
 * by sampling, find the rotation stored in a file's EXIF data, rotate a bitmap, and draw a
 * Drawable into a bitmap. getBitmapDegree is meant to feed rotateBitmap: first read the angle from
 * the file, then rotate the decoded image. comp and rotateBitmap recycle the bitmap passed in, so
 * callers must use only the returned one afterwards.
 */
package com.telneria.gwyc.sdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ImageUtils {

	public static String getImgUrl(String imgPath, int size) {
		String _res = "http://img13.360buyimg.com/";
		String url = "n4";
		// Sizes 130, 160 and 350 map to n3, n2 and n1; 100 and any other size keep n4. For
		// example, getImgUrl("a.jpg", 160) ends in "n2/a.jpg".
		switch (size) {
		case 100:
			break;
		case 130:
			url = "n3";
			break;
		case 160:
			url = "n2";
			break;
		case 350:
			url = "n1";
			break;

		default:
			break;
		}

		return _res + url + "/" + imgPath;
	}

	public static String getImgUrl_100(String imgPath) {
		return getImgUrl(imgPath, 100);
	}

	public static String getImgUrl_130(String imgPath) {
		return getImgUrl(imgPath, 130);
	}

	public static String getImgUrl_160(String imgPath) {
		return getImgUrl(imgPath, 160);
	}

	public static String getImgUrl_350(String imgPath) {
		return getImgUrl(imgPath, 350);
	}
	
	/**
	 * 按比例压缩图片大小
	 * @param image
	 * @return
	 */
	public static Bitmap compressImage(Bitmap image) {
		// 压缩比例
		int compress = 1024;
		// A unit of 1024 makes the threshold in the other overload about 70 KB.
		return compressImage(image, compress);
	}

	/**
	 * 按比例压缩图片大小
	 * 
	 * @param image
	 * @return
	 */
	public static Bitmap compressImage(Bitmap image, int compress) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The first encode is at quality 100, so an image already under the threshold skips the
		// loop and is re-encoded only once.
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中 

		int options = 90;
		// The loop uses integer division, so with the default 1024 it stops once the JPEG is under
		// 71 KB (at most 71*1024-1 bytes) or quality 0 has been tried. The first pass uses quality
		// 100, then retries at 90, 80, and so on down to 0.
		while (baos.toByteArray().length / compress > 70 && options >= 0) { // 循环判断压缩后图片是否大于70个compress单位,大于继续压缩
			baos.reset();// 重置baos即清空baos
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中  
            options -= 10;
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中  
		// The result is a newly decoded bitmap; the input image is not recycled here.
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片  
		return bitmap;
	}
	
	/**
	 * 图片按比例大小压缩方法（根据Bitmap图片压缩）
	 * 
	 * @param image
	 * @return
	 */
	public static Bitmap comp(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 70, baos);
		
		// Integer division means only data of at least 513 KB triggers the quality-50 pass;
		// anything smaller stays at quality 70.
		if (baos.toByteArray().length / 1024 > 512) { // 判断如果图片大于0.5M,进行压缩
			baos.reset(); // 重置baos即清空baos
			image.compress(Bitmap.CompressFormat.JPEG, 50, baos);// 这里压缩50%，把压缩后的数据存放到baos中
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		// 开始读入图片，此时把options.inJustDecodeBounds 设回true了
		newOpts.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, this decode returns no pixels and only fills outWidth and
		// outHeight.
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		float hh = 800f;// 这里设置高度为800f
		float ww = 480f;// 这里设置宽度为480f
		// 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
		int be = 1;// be=1表示不缩放
		// For example, a 1920x1080 image is landscape and wider than 480, so be = (int)(1920/480)
		// = 4. A square image matches neither branch and is never sampled down.
		if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
			be = (int) (newOpts.outWidth / ww);
		} else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
			be = (int) (newOpts.outHeight / hh);
		}
		if (be <= 0){
			be = 1;
		}
		newOpts.inSampleSize = be;// 设置缩放比例
		// RGB_565 uses half the memory per pixel of ARGB_8888 and drops the alpha channel.
		newOpts.inPreferredConfig = Bitmap.Config.RGB_565;// 降低图片从ARGB888到RGB565
		// 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
		isBm = new ByteArrayInputStream(baos.toByteArray());
		bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
		try {
			isBm.close();
			baos.close();
			// The caller's bitmap is recycled, so only the returned bitmap may be used afterwards.
			image.recycle();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * 
	 * 功能描述：旋转bitmap
	 * 
	 * @param bitmap 原始bitmap
	 * @param degree 旋转角度
	 * @return Bitmap 旋转后的bitmap
	 */
	public static Bitmap rotateBitmap(Bitmap bitmap, float degree) {
		if (bitmap == null){
			return null;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Matrix matrix = new Matrix();
		matrix.setRotate(degree);
		Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);
		// For angle 0, createBitmap can return the same object. The check stops the method from
		// recycling the bitmap it is about to return.
		if (!bmp.equals(bitmap)) {
			bitmap.recycle();
		}
		return bmp;
	}
	
	public static int getBitmapDegree(String path) {
		int degree = 0;
		try {
			// 从指定路径下读取图片，并获取其EXIF信息
			ExifInterface exifInterface = new ExifInterface(path);
			// 获取图片的旋转信息
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			// Flipped and transposed orientations fall through and leave the degree at 0. An
			// unreadable file also gives 0, after its stack trace is printed.
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}
	
	public static final Bitmap drawableToBitmap(Drawable d) {
		Bitmap bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(),
			d.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		d.draw(canvas);
		return bitmap;
	}
}
