/*
 * Opens the default camera on a full-screen surface, decodes each preview frame with ZXing and
 * hands the text it reads back to the caller as the activity result. onCreate reads the extras and
 * attaches the surface callback. surfaceCreated then starts the preview, which feeds
 * onPreviewFrame. Decoded texts collect in a set that finish later reads. In single mode the first
 * decode closes the screen; in continuous mode finish returns every distinct text as an array.
 */
package cn.bingoogolapple.qrcode.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.LinkedHashSet;

// The scan screen: reads codes in the camera's preview.
public class ZXActivity extends Activity implements SurfaceHolder.Callback,Camera.PreviewCallback{
    /**
     * Insertion-ordered, so a code seen in many frames is kept once, in first-seen order.
     */
    private final LinkedHashSet<String> codes = new LinkedHashSet<>();
    private boolean continuous;
    private Camera camera;
    private Camera.Size size;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Only an int extra equal to 1 turns on continuous mode; a missing extra or any other
        // value gives single mode.
        continuous = getIntent().getIntExtra("continuous",0) == 1;
        String title = getIntent().getStringExtra("title");
        if(title != null){
            setTitle(title);
        }
        String backgroundColor = getIntent().getStringExtra("backgroundColor");
        if(backgroundColor != null){
            // Color.parseColor throws IllegalArgumentException on a string it can't parse.
            getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(backgroundColor)));
        }
        SurfaceView preview = new SurfaceView(this);
        preview.getHolder().addCallback(this);
        setContentView(preview);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder){
        try{
            camera = Camera.open();
            // Read once before frames arrive; onPreviewFrame uses it to describe each frame
            // buffer.
            size = camera.getParameters().getPreviewSize();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        }catch(Exception e){
            // If the camera can't be opened, the screen closes with whatever finish returns for no
            // codes.
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder,int format,int width,int height){
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder){
        if(camera != null){
            camera.release();
            // Cleared so that a later destroy does not release the camera twice.
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data,Camera camera){
        try{
            // The whole preview is read as luminance; a frame with no code throws
            // NotFoundException and is skipped.
            codes.add(new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data,size.width,size.height,0,0,size.width,size.height,false)))).getText());
            if(!continuous){
                finish();
            }
        }catch(NotFoundException frameWithoutCode){
        }
    }

    @Override
    public void finish(){
        if(continuous){
            // Continuous mode always answers RESULT_OK with a String array, even an empty one.
            setResult(RESULT_OK,new Intent().putExtra("code",codes.toArray(new String[0])));
        }else if(!codes.isEmpty()){
            // Single mode returns the first code as one String; with no code no result is set, so
            // the caller sees RESULT_CANCELED.
            setResult(RESULT_OK,new Intent().putExtra("code",codes.iterator().next()));
        }
        super.finish();
    }
}
