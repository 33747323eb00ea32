/*
 * Turns a Base64 avatar string into a square Bitmap: createUserAvatar decodes it through
 * getBitmapFromHash and then hands the image to cropToSquare. getBitmapFromHash falls back to the
 * user_default drawable when the string is null, empty or does not decode. The Context is held
 * only through a weak reference and is read back when the default drawable has to be loaded.
 */
package com.calrenex.mobile.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.calrenex.mobile.R;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;

public class UserAvatarCropper {

    /**
     * Held weakly so the cropper does not keep the Context alive; the context field below caches
     * the last value read from it.
     */
    private WeakReference<Context> contextRef;
    private Context context;

    public UserAvatarCropper(Context context){
        contextRef = new WeakReference<>(context);
    }

    private Bitmap getBitmapFromHash(String hash){
        Logger.d("getBitmapFromHash: hash: " + hash);
        Bitmap bitmap = null;
        final byte[] decodedString;

        if (hash != null && hash.length() > 0) {
            hash = hash.replace("data:image/jpeg;base64,", "");
            decodedString = android.util.Base64.decode(hash.getBytes(), android.util.Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            // BitmapFactory returns null for bytes it cannot decode, and the recursive call with
            // null then loads the default avatar instead.
            return bitmap != null ? bitmap : getBitmapFromHash(null);
        } else {
            Logger.d("getBitmapFromHash: hash == null");
            context = contextRef.get();
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.user_default);
        }
    }


    /**
     * Decodes the user's base64 avatar string to a bitmap and crops it to a square.
     * @param hashed64 base64 image data, may carry a "data:image/jpeg;base64," prefix
     * @return the square avatar bitmap
     */
    public Bitmap createUserAvatar(String hashed64){
        Bitmap fullAvatarBmp = getBitmapFromHash(hashed64);
        Logger.d("createUserAvatar: bitmap: " + fullAvatarBmp);
        return cropToSquare(fullAvatarBmp);
    }

    private Bitmap cropToSquare(Bitmap avatarBmp){
        try {
            Bitmap dstBmp;
            // Wide images keep their middle: for 400x300 the crop starts at x = 200 - 150 = 50 and
            // is 300x300, while a square image takes this branch with offset 0.
            if (avatarBmp.getWidth() >= avatarBmp.getHeight()){
                dstBmp = Bitmap.createBitmap(
                        avatarBmp,
                        avatarBmp.getWidth()/2 - avatarBmp.getHeight()/2,
                        0,
                        avatarBmp.getHeight(),
                        avatarBmp.getHeight()
                );
            } else if (avatarBmp.getWidth() < avatarBmp.getHeight()){
                // The square is taken from the top
                dstBmp = Bitmap.createBitmap(
                        avatarBmp,
                        0,
                        0,
                        avatarBmp.getWidth(),
                        avatarBmp.getWidth()
                );
            } else {
                return avatarBmp;
            }
            return dstBmp;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return avatarBmp;
        }
    }
}
