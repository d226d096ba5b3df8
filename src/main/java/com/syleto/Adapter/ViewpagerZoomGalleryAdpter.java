/*
 * Backs a full-screen swipe gallery in which each page shows one GalleryModel entry as a zoomable
 * image, with its title and a collapsible two-line description. instantiateItem inflates a page,
 * puts a PhotoView into its view container and loads the image through the shared Universal Image
 * Loader. It then wires three taps: the image toggles the overlays, back finishes the hosting
 * Activity, and share downloads the bitmap with Picasso, writes it as a JPEG to external storage
 * and sends it through a FileProvider URI. Pages are keyed by their root view, which destroyItem
 * removes and isViewFromObject matches by identity.
 */
package com.syleto.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.syleto.Model.GalleryModel;
import com.syleto.R;
import com.syleto.netutils.GlobalElements;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.github.chrisbanes.photoview.PhotoView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ViewpagerZoomGalleryAdpter extends PagerAdapter {
    Context context;
    LayoutInflater mLayoutInflater;
    ArrayList<GalleryModel> data;

    private DisplayImageOptions options;
    ArrayList<GalleryModel> aletr_data;
    /**
     * The save step writes this and the share step of the same callback reads it again, so both
     * build the same file path; because it is a field, every page shares it.
     */
    String file_name = "";

    /**
     * Process-wide singleton; each page re-initialises it with a default configuration before
     * displaying an image.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    public ViewpagerZoomGalleryAdpter(Context context, ArrayList<GalleryModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // One page per entry in the list, which is held by reference rather than copied.
        return data.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int ssPosition) {
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the view is added to the container by hand at the end of
        // this method.
        View itemView = mLayoutInflater.inflate(R.layout.item_full_screen_gallery_zoomimage, container, false);

        TextView textView = itemView.findViewById(R.id.tvtitle);

        final LinearLayout top_layout = itemView.findViewById(R.id.top_layout);
        ImageView share = itemView.findViewById(R.id.share);


        LinearLayout back = itemView.findViewById(R.id.back);
        LinearLayout view1 = itemView.findViewById(R.id.view);

        ReadMoreTextView txt_desc = itemView.findViewById(R.id.text_view);

        final LinearLayout layout_desc = itemView.findViewById(R.id.layout_desc);


        // The zoomable view is built in code and added to the layout's placeholder so that it
        // fills the whole area.
        PhotoView photoView = new PhotoView(container.getContext());

        view1.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Descriptions longer than two lines stay trimmed until the user expands them.
        txt_desc.setTrimLines(2);


        textView.setText(data.get(ssPosition).getTitle());
        try {
            // The concatenation turns the result of GlobalElements.fromHtml into a String; any
            // failure is only logged, and the title stays set.
            txt_desc.setText(GlobalElements.fromHtml(data.get(ssPosition).getDescription()) + "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // An empty path skips loading and leaves the PhotoView blank; a null path throws, and
            // the outer catch then skips attaching every listener below, while the page is still
            // added.
            if (!data.get(ssPosition).getImagepath().equals("")) {


                try {


                    imageLoader.init(ImageLoaderConfiguration.createDefault(context));
                    // An empty URI and a failed load both show the launcher background drawable,
                    // and decoded images are kept in the memory cache.
                    options = new DisplayImageOptions.Builder()
                            .showImageForEmptyUri(R.drawable.ic_launcher_background)
                            .showImageOnFail(R.drawable.ic_launcher_background)
                            .cacheInMemory(true) // default false
                            .build();
                    imageLoader.displayImage(data.get(ssPosition).getImagepath(), photoView, options);


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            // Tapping the image toggles the title bar and description
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the title bar's state is read and the description is forced to match
                    // it; INVISIBLE keeps the space of both layouts, so the image does not shift.
                    if (top_layout.getVisibility() == View.VISIBLE) {
                        top_layout.setVisibility(View.INVISIBLE);
                        layout_desc.setVisibility(View.INVISIBLE);
                    } else {
                        top_layout.setVisibility(View.VISIBLE);
                        layout_desc.setVisibility(View.VISIBLE);
                    }

                }
            });

            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((Activity) context).finish();
                }
            });


            // Saves the image to external storage, then shares it
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        Log.d("=>>", "onClick: " + data.get(ssPosition).getImagepath());

                        // Loads the image again through Picasso, separately from the loader used
                        // for display; saving and sharing happen only in onBitmapLoaded.
                        Picasso.with(context)
                                .load(data.get(ssPosition).getImagepath())
                                .into(new Target() {
                                    @Override
                                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                        File folder = null;
                                        try {

                                            // The folder is the external storage root plus
                                            // GlobalElements.directory, and it is created along
                                            // with any missing parents.
                                            folder = new File(Environment.getExternalStorageDirectory().toString() + GlobalElements.directory);

                                            if (!folder.exists()) {
                                                folder.mkdirs();
                                            }

                                            // Example: the title "Annual Meet" with id 12 gives
                                            // AnnualMeet12.jpeg; with no title, a path ending in
                                            // pic.png gives pic.png.jpeg, since the extension
                                            // below is always appended.
                                            if (data.get(ssPosition).getTitle() == null || data.get(ssPosition).getTitle().equals("")) {
                                                File f = new File(data.get(ssPosition).getImagepath());
                                                file_name = f.getName();

                                            } else {
                                                file_name = data.get(ssPosition).getTitle().replace(" ", "") + data.get(ssPosition).getId();
                                            }


                                            // JPEG quality is 90, and an existing file with the
                                            // same name is overwritten.
                                            FileOutputStream fos = new FileOutputStream(new File(folder + "/" + file_name + ".jpeg"));
                                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                                            fos.flush();
                                            fos.close();
                                            Toast.makeText(context.getApplicationContext(), "Save", Toast.LENGTH_LONG).show();

                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            Toast.makeText(context.getApplicationContext(), "Not saved", Toast.LENGTH_LONG).show();
                                            // Returning here keeps the share step from pointing at
                                            // a file that was not written.
                                            return;
                                        }

                                        // Once saved, the same path built above is shared as a content URI,
                                        // and the read flag lets the receiving app open it.
                                        // fileprovider_path must be a declared FileProvider
                                        // authority, or getUriForFile throws and nothing is
                                        // shared.
                                        try {
                                            Intent share = new Intent();
                                            share.setAction(Intent.ACTION_SEND);
                                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            share.setType("image/*");


                                            // The same path as the file written above, rebuilt
                                            // from folder and the shared file_name.
                                            File newFile = new File(folder + "/" + file_name + ".jpeg");
                                            Uri contentUri = null;


                                            contentUri = FileProvider.getUriForFile(context, GlobalElements.fileprovider_path, newFile);


                                            share.putExtra(Intent.EXTRA_STREAM, contentUri);
                                            context.startActivity(share);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }

                                    @Override
                                    public void onBitmapFailed(Drawable errorDrawable) {

                                    }

                                    @Override
                                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                                    }
                                });


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }


        // The page root is added to the container and also returned as its key, which
        // isViewFromObject compares by identity.
        container.addView(itemView);
        return itemView;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
