/*
 * Lets the user crop a bitmap at a fixed aspect ratio and stores the result as the recipe's photo.
 * The constructors take the bitmap with either a rotation or EXIF data, plus the editing fragment.
 * On save, the crop is scaled to a DRINK_PHOTO_SIZE square, JPEG-encoded, Base64-encoded and
 * handed to the fragment's EditRecipe, which is then marked dirty.
 */
package com.zenvebex.perfectcommon.fragment;

import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.edmodo.cropper.CropImageView;
import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.general.Constants;
import com.zenvebex.perfectcommon.jni.EditRecipe;
import com.zenvebex.perfectcommon.jni.edit_help_location_t;

import java.io.ByteArrayOutputStream;

public class DialogCropImage extends BaseEditDialogFragment {
	
	private EditRecipeFragment erf;
	private CropImageView cropImageView;
	private Bitmap mBitmap = null;
	private ExifInterface mExif = null;
	/**
	 * Stays 0 with the EXIF constructor, where orientation instead comes from the EXIF data passed
	 * along with the bitmap.
	 */
	private int mRotation = 0;
	
	public DialogCropImage() {
		
	}
	public DialogCropImage(Bitmap toCrop, int rotation, EditRecipeFragment editRecipeFragment) {
		mBitmap = toCrop;
		mRotation = rotation;
		this.erf = editRecipeFragment;
	}
	public DialogCropImage(Bitmap toCrop, ExifInterface exif, EditRecipeFragment editRecipeFragment) {
		mBitmap = toCrop;
		mExif = exif;
		this.erf = editRecipeFragment;
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	
    	View view = inflater.inflate(R.layout.dialog_crop_image, container);
        setupHelp(view, edit_help_location_t.EDIT_CROP_IMAGE);
        
		cropImageView = (CropImageView) view.findViewById(R.id.cropImageView);
		cropImageView.setFixedAspectRatio(true);
		if (mBitmap != null) {
			cropImageView.setImageBitmap(mBitmap, mExif);
		}
		// The rotation is applied even when no bitmap was given.
		cropImageView.rotateImage(mRotation);
    	
    	return view;
    }
    @Override
    protected void onSaveDismiss() {
    	saveImage();
    }
    
    private void saveImage() {
		// Both sides become DRINK_PHOTO_SIZE, so a crop that is not square gets stretched; passing
		// false turns off filtering while scaling.
		Bitmap cropped = Bitmap.createScaledBitmap(cropImageView.getCroppedImage(), Constants.DRINK_PHOTO_SIZE, Constants.DRINK_PHOTO_SIZE, false);

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Quality 100 is the highest JPEG setting.
		cropped.compress(Bitmap.CompressFormat.JPEG, 100, baos);  

		byte[] imageBytes = baos.toByteArray();  		
		// Base64.DEFAULT breaks the output into lines; the photo is stored as this text, not as
		// raw bytes.
		String sImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
		
		erf.editRecipe.photo(sImage, EditRecipe.photo_type_t.JPG);
		// Marks the recipe as changed so the editing fragment knows there is something to save.
		erf.setDirty();
    }
}
