/*
 * Static helpers for an Android app: a network check, view ID generation, ImageView sizing and
 * photo loading, HTML asset paths, orientation and scale calculations, fonts and keyboard hiding.
 * Recipe and item photos are served from an LruCache when present; otherwise an ImageLoadTask
 * fetches base64 photo data from PerfectCommon.db through a PhotoDataGrabber, decodes and
 * downsamples it off the UI thread, then shows and caches the Bitmap. mTasks links each ImageView
 * to its pending task, so a new request for a view cancels the older one. scaleFactor stays 0
 * until setScaleFactor has run.
 */
package com.zenvebex.perfectcommon.general;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvebex.perfectcommon.jni.Item;
import com.zenvebex.perfectcommon.jni.ItemTypeVisitor;
import com.zenvebex.perfectcommon.jni.Recipe;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Util {
	private static String LOG_TAG = "Util";

	/**
	 * Display metrics, read lazily by the first setupImageView call and reused afterwards.
	 */
	private static DisplayMetrics metrics = null;
	/**
	 * Reference screen sizes for setScaleFactor: the IPHONE pair is used in portrait mode and the
	 * IPAD pair otherwise.
	 */
	private final static float IPHONE_WIDTH = 640f;
	private final static float IPHONE_HEIGHT = 1136f;
	private final static float IPAD_WIDTH = 2048f;
	private final static float IPAD_HEIGHT = 1536f;

	private static LruCache mCache = new LruCache(PerfectCommon.getAppContext());
	private static String htmlLang = "en";
	
	/**
	 * Holds the pending decode task for each ImageView. loadImageFromData replaces an entry and
	 * onPostExecute removes it.
	 */
	private static HashMap<ImageView, ImageLoadTask> mTasks = new HashMap<ImageView, ImageLoadTask>();

	private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

	/**
	 * Read by callers as a global UI scale. It stays 0 until setScaleFactor is called.
	 */
	public static float scaleFactor = 0;

	public static boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) PerfectCommon
				.getAppContext().getSystemService(
						Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * Generate a value suitable for use in {@link android.view.View#setId(int)}. This value will
	 * not collide with ID values generated at build time by aapt for R.id.
	 * 
	 * @return a generated ID value
	 */
	public static int generateViewId() {
		// Compare-and-set retry loop, so concurrent callers never get the same ID. When the
		// current value is 0x00FFFFFF, that value is returned and the counter wraps to 1.
		for (;;) {
			final int result = sNextGeneratedId.get();
			// aapt-generated IDs have the high byte nonzero; clamp to the range
			// under that.
			int newValue = result + 1;
			if (newValue > 0x00FFFFFF)
				newValue = 1; // Roll over to 1, not 0.
			if (sNextGeneratedId.compareAndSet(result, newValue)) {
				return result;
			}
		}
	}

	public static void setupImageView(Context context, ImageView iv, int w,
			int h) {	
		if( metrics == null )
			metrics = PerfectCommon.getAppContext().getResources().getDisplayMetrics();
		
		// Sizes are in dp. With density 2.0 and w = 50, both the minimum and maximum width become
		// 100 px, which pins the width. A size of zero or less leaves the view untouched.
		if (w > 0 && h > 0) {
			final int targetWidth = Math.round(metrics.density * w);
			final int targetHeight = Math.round(metrics.density * h);
			iv.setAdjustViewBounds(true);
			iv.setMaxWidth(targetWidth);
			iv.setMinimumWidth(targetWidth);
			iv.setMaxHeight(targetHeight);
			iv.setMinimumHeight(targetHeight);
		}
	}

	public static void loadRecipeImage(Context context, Recipe recipe,
			ImageView iv, int w, int h) {
		// For recipe id 42 the key is "42-recipe-DATA", so it can never clash with an item key
		// that carries a different type name.
		String key = getCacheKey("recipe", recipe.id());
		Bitmap bm = mCache.get(key);
		// On a cache miss the view keeps its current image until the background decode finishes.
		if( bm == null ) {
			PhotoDataGrabber grabber = new PhotoDataGrabber(recipe);
			loadImageFromData(context, key, grabber, iv, w, h);
		}
		else
			iv.setImageBitmap(bm);
	}

	public static void loadItemImage(Context context, Item item, ImageView iv,
			int w, int h) {	
		ItemTypeVisitor visitor = new ItemTypeVisitor();
		item.accept(visitor);
		// The visitor's type name goes into the key, so items of different kinds that share an id
		// get separate cache entries.
		String key = getCacheKey(visitor.type_name(), item.id());
		Bitmap bm = mCache.get(key);
		if( bm == null ) {
			PhotoDataGrabber grabber = new PhotoDataGrabber(item);				
			loadImageFromData(context, key, grabber, iv, w, h);
		}
		else
			iv.setImageBitmap(bm);
	}
	
	public static void clearImageCache() {
		mCache.evictAll();
	}

	private static String getCacheKey(String item_type, int item_id) {
		return String.format("%d-%s-DATA", item_id, item_type);
	}
	
	private static void loadImageFromData(Context context, String key,
			PhotoDataGrabber grabber,
			ImageView iv, int w, int h) {
		// Cancels the earlier task for the same view, for example a recycled list row, so a slower
		// old decode cannot overwrite the newer image. requestCancelDecode also stops a decode
		// that is already running.
		ImageLoadTask task = mTasks.remove(iv);
		if(task != null ) {
			task.mOptions.requestCancelDecode();
			task.cancel(true);
		}
		
		ImageLoadTask newTask = new ImageLoadTask(iv, key, w, h);
		mTasks.put(iv,  newTask);
		// From HONEYCOMB on, plain execute runs tasks one at a time, so the thread pool executor
		// is used to let several images decode in parallel.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			newTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, grabber);
		else
			newTask.execute(grabber);

	}
	
	public static void loadImage(Context context, int imageResourceId,
			ImageView iv, int w, int h) {
		// When both sizes are positive the image is scaled to fit within w by h pixels; otherwise
		// it is fitted to the view's own measured size.
		if (w > 0 && h > 0) {
			Picasso.with(context).load(imageResourceId).resize(w, h)
					.centerInside().into(iv);
		} else {
			Picasso.with(context).load(imageResourceId).fit().into(iv);
		}
	}

	public static String getWorkDir() {
		
		return PerfectCommon.getAppContext().getExternalFilesDir(null).getPath();
	}

	public static String getAssetPath() {
		return "file:///android_asset/";
	}

	public static String getHTMLPath() {
		return getAssetPath() + "html/" + htmlLang + "/";
	}

	public static void setHtmlLang(String lang) {
		// A null or empty value keeps the previous language, so the path never contains "html//".
		if(!(lang == null || lang.isEmpty())) { // NOTE: Do not set lang to an
			                                    // empty string
			htmlLang = lang;		
		}
	}

	public static int getOptimalOrientation() {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) PerfectCommon.getAppContext()
				.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);

		double x = Math.pow(dm.widthPixels, 2);
		double y = Math.pow(dm.heightPixels, 2);
		// Diagonal in inches, e.g. 1080x1920 at 480 dpi gives about 2203/480 = 4.6, so portrait.
		double screenInches = Math.sqrt(x + y) / dm.densityDpi;

		int orientation = Configuration.ORIENTATION_PORTRAIT;
		// A diagonal of 6 inches or more counts as a tablet and gets landscape.
		if (screenInches >= 6) { // NOTE: Tablet
			orientation = Configuration.ORIENTATION_LANDSCAPE;
		}

		return orientation;
	}

	public static int getDeviceDefaultOrientation() {

		WindowManager windowManager = (WindowManager) PerfectCommon
				.getAppContext().getSystemService(Context.WINDOW_SERVICE);

		Configuration config = PerfectCommon.getAppContext().getResources()
				.getConfiguration();

		int rotation = windowManager.getDefaultDisplay().getRotation();

		boolean landscapeLarger = false;
		// A landscape configuration at rotation 0 or 180, or a portrait one at 90 or 270, means
		// the device's natural orientation is landscape. Every other combination returns portrait.
		if ((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180)
				&& config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			landscapeLarger = true;
		}

		boolean platLandscape = false;
		if ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270)
				&& config.orientation == Configuration.ORIENTATION_PORTRAIT) {
			platLandscape = true;
		}

		int orientation = 0;

		if (landscapeLarger || platLandscape) {
			orientation = Configuration.ORIENTATION_LANDSCAPE;
		} else {
			orientation = Configuration.ORIENTATION_PORTRAIT;
		}

		return orientation;
	}

	public static void setScaleFactor() {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) PerfectCommon.getAppContext()
				.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);

		float widthScaleFactor;
		float heightScaleFactor;

		// In portrait, a 1080x1920 screen gives 1.6875 and about 1.690, both at least 1, so the
		// smaller value 1.6875 is used. If only one factor is below 1, that factor wins. If both
		// are below 1, the larger one is taken: a landscape 1280x720 screen gives 0.625 and about
		// 0.469, so 0.625.
		if (PerfectCommon.portraitMode) {
			widthScaleFactor = (float) dm.widthPixels / IPHONE_WIDTH;
			heightScaleFactor = (float) dm.heightPixels / IPHONE_HEIGHT;
		} else {
			widthScaleFactor = (float) dm.widthPixels / IPAD_WIDTH;
			heightScaleFactor = (float) dm.heightPixels / IPAD_HEIGHT;
		}

		if (widthScaleFactor >= 1 && heightScaleFactor >= 1) {
			scaleFactor = Math.min(widthScaleFactor, heightScaleFactor);
		} else if (widthScaleFactor < 1 && heightScaleFactor >= 1) {
			scaleFactor = widthScaleFactor;
		} else if (widthScaleFactor >= 1 && heightScaleFactor < 1) {
			scaleFactor = heightScaleFactor;
		} else if (widthScaleFactor < 1 && heightScaleFactor < 1) {
			scaleFactor = Math.max(widthScaleFactor, heightScaleFactor);
		}

	}

	public static void setFont(TextView v, String fontName) {
		try {
			// The font is loaded from assets at html/fonts/<fontName>.ttf. If that fails, the
			// error is logged and the view keeps its current typeface.
			Typeface font = Typeface.createFromAsset(PerfectCommon.getAppContext()
					.getAssets(), "html/fonts/" + fontName + ".ttf");

			v.setTypeface(font);
		} catch (Exception e) {
			Log.e(LOG_TAG, "Exception in setFont: " + e.getMessage());
		}
	}

	public static void hideSoftKeyboard(IBinder token) {
		try {
			InputMethodManager imManager = (InputMethodManager) PerfectCommon
					.getAppContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			imManager.hideSoftInputFromWindow(token, 0);
		} catch (Exception e) {
			Log.d(LOG_TAG, "Exception: " + e.getMessage());
		}
	}

	/**
	 * Decodes one photo on a background thread. The UI-thread callbacks then update the view, the
	 * cache and mTasks.
	 */
	private static class ImageLoadTask extends
			AsyncTask<PhotoDataGrabber, Void, Void> {
		private ImageView mImageView = null;
		private Bitmap mBitMap = null;
		private String mKey;
		private final int requestedHeight;
		private final int requestedWidth;
		private BitmapFactory.Options mOptions;

		ImageLoadTask(ImageView iv, String key, int w, int h) {
			mImageView = iv;
			mKey = key;
			requestedHeight = h;
			requestedWidth = w;
			mOptions = new BitmapFactory.Options();
		}

		/**
		 * Picks the power of two that keeps the decoded image just above the requested size. For a
		 * 2000x1500 image and a 200x150 request, the halves 1000 and 750 allow sample sizes 2, 4
		 * and 8, then 1000/16 = 62 stops the loop, so 8 is returned and the result is about
		 * 250x187.
		 */
		protected int calculateInSampleSize(BitmapFactory.Options options,
				int reqWidth, int reqHeight) {
			// Raw height and width of image
			final int height = options.outHeight;
			final int width = options.outWidth;
			int inSampleSize = 1;

			if (height > reqHeight || width > reqWidth) {

				final int halfHeight = height / 2;
				final int halfWidth = width / 2;

				// Calculate the largest inSampleSize value that is a power of 2
				// and keeps both
				// height and width larger than the requested height and width.
				while ((halfHeight / inSampleSize) > reqHeight
						&& (halfWidth / inSampleSize) > reqWidth) {
					inSampleSize *= 2;
				}
			}

			return inSampleSize;
		}

		@Override
		protected Void doInBackground(PhotoDataGrabber... params) {
			// NOTE: The following value is the max for Android
			Thread.currentThread().setPriority(
					Thread.MAX_PRIORITY);

			// A task cancelled before it started skips the database read and the decode.
			if (!isCancelled()) {
				PhotoDataGrabber grabber = params[0];
				// Base64.decode throws IllegalArgumentException on malformed data. That is
				// swallowed here, so mBitMap stays null and onPostExecute leaves the view
				// unchanged.
				try {
					byte[] decodedString = Base64
							.decode(grabber.photo_data(), Base64.DEFAULT);
					mOptions.outWidth = requestedWidth;
					mOptions.outHeight = requestedHeight;
					// The bounds-only pass returns no bitmap. It fills outWidth and outHeight with
					// the real image size, replacing the requested values set just above, and
					// calculateInSampleSize reads them next.
					mOptions.inJustDecodeBounds = true;
					mBitMap = BitmapFactory.decodeByteArray(decodedString, 0,
							decodedString.length, mOptions);
					// Calculate inSampleSize
					mOptions.inSampleSize = calculateInSampleSize(mOptions,
							requestedWidth, requestedHeight);
					// Decode bitmap with inSampleSize set
					mOptions.inJustDecodeBounds = false;
					mOptions.inPurgeable = true;
					// The second pass decodes the pixels, downsampled by inSampleSize.
					mBitMap = BitmapFactory.decodeByteArray(decodedString, 0,
							decodedString.length, mOptions);

				} catch (IllegalArgumentException ignore) {
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// mBitMap is null when the data was invalid or could not be decoded.
			if (mBitMap != null) {
				mImageView.setImageBitmap(mBitMap);
				mCache.set(mKey, mBitMap);
			}
			mTasks.remove(mImageView);
		}

		@Override
		protected void onCancelled(Void result) {
			// A cancelled task may already have finished decoding. Its bitmap is still cached for
			// later requests with the same key, but it is not shown, because the view now belongs
			// to the newer task.
			if (mBitMap != null)
				mCache.set(mKey, mBitMap);
		}
	}

	/**
	 * Wraps either a Recipe or an Item and defers the database photo lookup to the background
	 * thread.
	 */
	private static class PhotoDataGrabber {
		private Recipe mRecipe = null;
		private Item mItem = null;
		
		public PhotoDataGrabber(Item item) {
			mItem = item;
		}
		
		public PhotoDataGrabber(Recipe r) {
			mRecipe = r;
		}
		
		public String photo_data() {
			// Looks up the recipe photo when a recipe was given, and the item photo otherwise.
			return mRecipe != null ? PerfectCommon.db.photo(mRecipe) : PerfectCommon.db.photo(mItem);					
		}
	}
}
