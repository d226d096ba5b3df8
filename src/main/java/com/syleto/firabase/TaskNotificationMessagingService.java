/*
 * Turns each incoming Firebase data message into a database row and a system notification whose
 * tap opens a screen picked from the message's type. onMessageReceived reads the data map, keeps
 * type, item_id and image_path in fields, and saves a timestamped row through DBHelper. A
 * non-empty image_path goes to an AsyncTask that downloads the picture first; any other message is
 * posted at once. Both paths send the tap to the login screen when no user_id is saved, else route
 * by type. The AsyncTask reads the service's fields when it finishes, not copies taken when it
 * started.
 */
package com.syleto.firabase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.syleto.DashboardActivity;
import com.syleto.Detail_Activity;
import com.syleto.Detail_Activity_Data_Directory;
import com.syleto.Disscusion_Form_Activity;
import com.syleto.Gallery_Activity;
import com.syleto.JobActivity;
import com.syleto.Job_detail_activity;
import com.syleto.LoginActivity;
import com.syleto.PlacedStudentActivity;
import com.syleto.R;
import com.syleto.StartUpActicity;
import com.syleto.StudentCornnerDetailActivity;
import com.syleto.Testimonial_detailActivity;
import com.syleto.netutils.DBHelper;
import com.syleto.netutils.GlobalElements;
import com.syleto.netutils.MyPreferences;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

/**
 * All message state sits in instance fields rather than locals, so the inner AsyncTask can reach
 * it after onMessageReceived has returned.
 */
public class TaskNotificationMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    String notification_sound = "0", image_path = "";
    MyPreferences myPreferences;
    DBHelper db;
    /**
     * Each message overwrites these, and the picture path reads them again later. They start as
     * empty strings but then hold whatever the data map returns, including null for a missing key.
     */
    String item_id = "", item_type = "", type = "";

    /**
     * Everything runs inside one try, so any exception ends handling of this message after
     * printing its stack trace. Rows already written to the database stay.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            Log.d(TAG, "From: " + remoteMessage.getFrom());
            // Preferences and database helper are created fresh for each message and reused by the
            // picture task through these fields.
            myPreferences = new MyPreferences(TaskNotificationMessagingService.this);
            db = new DBHelper(TaskNotificationMessagingService.this);
            // All content comes from the data payload. Keys read: title, description, type,
            // item_id, image_path.
            String title = remoteMessage.getData().get("title");
            String desc = remoteMessage.getData().get("description");

            try {
                type = remoteMessage.getData().get("type");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                item_id = remoteMessage.getData().get("item_id");
            } catch (Exception e) {
                e.printStackTrace();
            }


            // If reading the key throws, image_path is reset to "" so the plain, non-picture
            // branch is taken below.
            try {
                image_path = remoteMessage.getData().get("image_path");
            } catch (Exception e) {
                e.printStackTrace();
                image_path = "";
            }

            // The row is stamped with the device's current local time as day-month-year and
            // 24-hour hours:minutes:seconds. A failure here is caught locally, so a database error
            // does not stop the notification.
            try {
                Calendar current_date = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                String datetime = sdf.format(current_date.getTime());
                db.AddNotification(item_id, type, title, desc, image_path, datetime);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Checking null before equals lets a message without an image_path key take the plain
            // branch.
            if (image_path != null && !image_path.equals("")) {

                showPictureNotification(image_path, title, desc);
            } else {
                Intent intent;
                Bundle bundle;
                // nextInt(15) gives 0..14, so ids run from 65 to 79. For example, 0 gives 65 and
                // 14 gives 79. A new notification that draws an id still on screen replaces that
                // one.
                int notificationId = new Random().nextInt(15) + 65;


                // An empty saved user_id counts as logged out. Every type then opens LoginActivity
                // with no extras.
                if (myPreferences.getPreferences(MyPreferences.user_id).equals("")) {
                    intent = new Intent(this, LoginActivity.class);

                } else {


                    // Matching is exact and case-sensitive. Detail screens get the item id as the
                    // string extra "id", and list screens get a fixed "type" code and a heading
                    // "title".
                    if (type.equals("blog")) {
                        intent = new Intent(this, Detail_Activity_Data_Directory.class);
                        bundle = new Bundle();
                        bundle.putString("id", item_id + "");
                        intent.putExtras(bundle);

                    } else if (type.equals("event")) {
                        intent = new Intent(this, Detail_Activity.class);
                        bundle = new Bundle();
                        bundle.putString("id", item_id + "");
                        intent.putExtras(bundle);
                    } else if (type.equals("job")) {
                        intent = new Intent(this, Job_detail_activity.class);
                        bundle = new Bundle();
                        bundle.putString("id", item_id + "");
                        intent.putExtras(bundle);
                    } else if (type.equals("news_letter")) {
                        // Newsletter, magazines, scholarship, study material and useful links
                        // share JobActivity, told apart by the type codes 1, 2, 3, 5 and 6.
                        intent = new Intent(this, JobActivity.class);
                        bundle = new Bundle();
                        bundle.putString("type", "1");
                        bundle.putString("title", "NEWSLETTER");
                        intent.putExtras(bundle);
                    } else if (type.equals("magazines")) {
                        intent = new Intent(this, JobActivity.class);
                        bundle = new Bundle();
                        bundle.putString("type", "2");
                        bundle.putString("title", "MAGAZINS");
                        intent.putExtras(bundle);
                    } else if (type.equals("study_material")) {
                        intent = new Intent(this, JobActivity.class);
                        bundle = new Bundle();
                        bundle.putString("type", "5");
                        bundle.putString("title", "STUDY MATERIAL");
                        intent.putExtras(bundle);
                    } else if (type.equals("scholarship")) {
                        intent = new Intent(this, JobActivity.class);
                        bundle = new Bundle();
                        bundle.putString("type", "3");
                        bundle.putString("title", "SCHOLARSHIP");
                        intent.putExtras(bundle);
                    } else if (type.equals("useful_link")) {
                        intent = new Intent(this, JobActivity.class);
                        bundle = new Bundle();
                        bundle.putString("type", "6");
                        bundle.putString("title", "USEFUL LINKS");
                        intent.putExtras(bundle);
                    } else if (type.equals("start_up")) {
                        intent = new Intent(this, StartUpActicity.class);
                        bundle = new Bundle();
                        bundle.putString("type", "1");
                        bundle.putString("title", "STARTUP");
                        intent.putExtras(bundle);
                    } else if (type.equals("placed_student_catlog")) {
                        // The placed-student catalogue and the discussion forum open with no
                        // extras, so they do not depend on item_id.
                        intent = new Intent(this, PlacedStudentActivity.class);
                    } else if (type.equals("discussion_forum")) {
                        intent = new Intent(this, Disscusion_Form_Activity.class);
                    } else if (type.equals("student_corner")) {
                        intent = new Intent(this, StudentCornnerDetailActivity.class);
                        bundle = new Bundle();
                        bundle.putString("id", item_id + "");
                        intent.putExtras(bundle);
                    } else if (type.equals("testimony")) {
                        intent = new Intent(this, Testimonial_detailActivity.class);
                        bundle = new Bundle();
                        bundle.putString("id", item_id + "");
                        intent.putExtras(bundle);
                    } else if (type.equals("gallery")) {
                        // The four gallery types share Gallery_Activity with type codes 1 to 4 and
                        // their own headings.
                        intent = new Intent(this, Gallery_Activity.class);
                        bundle = new Bundle();
                        bundle.putString("type", "1");
                        bundle.putString("title", "ALUMNI GALLERY");
                        intent.putExtras(bundle);
                    } else if (type.equals("gallery_gec")) {
                        intent = new Intent(this, Gallery_Activity.class);
                        bundle = new Bundle();
                        bundle.putString("type", "2");
                        bundle.putString("title", "GECR GALLERY");
                        intent.putExtras(bundle);
                    } else if (type.equals("award_gallery")) {
                        intent = new Intent(this, Gallery_Activity.class);
                        bundle = new Bundle();
                        bundle.putString("type", "3");
                        bundle.putString("title", "AWARD GALLERY");
                        intent.putExtras(bundle);
                    } else if (type.equals("facility")) {
                        intent = new Intent(this, Gallery_Activity.class);
                        bundle = new Bundle();
                        bundle.putString("type", "4");
                        bundle.putString("title", "FACILITY");
                        intent.putExtras(bundle);
                    } else if (type.equals("icard")) {
                        // icard opens the dashboard with no extras, unlike the fallback below.
                        intent = new Intent(this, DashboardActivity.class);
                    } else {
                        // Any type not matched above, including an empty one, opens the dashboard
                        // with the message's own title, text and image path, marked by type "2"
                        // and notification "1".
                        intent = new Intent(this, DashboardActivity.class);
                        intent.putExtra("type", "2");
                        intent.putExtra("notification", "1");
                        intent.putExtra("title", title);
                        intent.putExtra("desc", desc);
                        intent.putExtra("image", image_path);


                    }

                }
                // The flags are OR-ed onto getFlags, so flags already on the intent are kept.
                // NO_HISTORY keeps the opened screen off the back stack once the user leaves it.
                // CLEAR_TASK asks the system to clear an existing task before starting it.
                intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The random notification id is also the request code, so messages with different
                // ids get separate PendingIntents. With FLAG_UPDATE_CURRENT, a matching
                // PendingIntent under the same code has its extras replaced by this intent's.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                // The launcher icon is decoded as the large icon on every message.
                Bitmap icon = BitmapFactory.decodeResource(getResources(),
                        R.mipmap.ic_launcher);
                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                // From Android O on, a notification shows only through a channel, so this branch
                // sets a channel id and creates the channel before posting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                    // Newlines in desc become <br> before the text goes to
                    // GlobalElements.fromHtml. Concatenating with "" makes the title and text
                    // plain strings.
                    Notification notification = new Notification.Builder(TaskNotificationMessagingService.this)
                            .setContentTitle("" + GlobalElements.fromHtml("" + title))
                            .setContentText("" + GlobalElements.fromHtml("" + desc.replaceAll("\n", "<br>")))
                            .setContentIntent(pendingIntent)
                            .setSmallIcon(R.drawable.notification_icon)
                            .setLargeIcon(icon)
                            .setChannelId("my_channel_01")
                            .setAutoCancel(true)
                            .build();


                    // Creating a channel that already exists does not reset its sound or
                    // vibration. The settings below therefore take effect only the first time
                    // "my_channel_01" is created on a device.
                    NotificationChannel mChannel = new NotificationChannel(
                            "my_channel_01", "AAG", NotificationManager.IMPORTANCE_HIGH);
                    // The first value is the delay before vibrating, and the rest alternate on and
                    // off. This gives wait 400 ms, then two 400 ms buzzes with a 400 ms gap.
                    mChannel.setVibrationPattern(new long[]{400, 400, 400, 400, 400});
                    AudioAttributes audioAttributes = new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build();
                    mChannel.setSound(defaultSoundUri, audioAttributes);
                    // The channel must exist before notify, or the notification for
                    // "my_channel_01" is not shown.
                    notificationManager.createNotificationChannel(mChannel);
                    notificationManager.notify(notificationId, notification);
                } else {
                    // Below Android O there are no channels, so sound and vibration go on each
                    // notification directly.
                    Notification notification = new Notification.Builder(TaskNotificationMessagingService.this)
                            .setContentTitle("" + GlobalElements.fromHtml("" + title))
                            .setContentText("" + GlobalElements.fromHtml("" + desc.replaceAll("\n", "<br>")))
                            .setContentIntent(pendingIntent)
                            .setSmallIcon(R.drawable.notification_icon)
                            .setLargeIcon(icon)
                            .setSound(defaultSoundUri)
                            .setVibrate(new long[]{400, 400, 400, 400, 400})
                            .setAutoCancel(true)
                            .build();

                    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
                    notificationManager.notify(notificationId, notification);

                }
            }
        } catch (Exception e) {
            // This outer catch also covers the routing and building steps, so a failure there
            // posts nothing for this message.
            e.printStackTrace();
        }
    }

    /**
     * Each argument is concatenated with "", so the task always receives non-null Strings. A null
     * title or desc turns into the text "null".
     */
    public void showPictureNotification(String image_path, String title, String desc) {
        // execute runs doInBackground on a worker thread and then onPostExecute on the main
        // thread. onMessageReceived therefore returns before the picture notification is posted.
        new generatePictureStyleNotification(this, "" + title, "" + desc, "" + image_path).execute();
    }

    /**
     * Downloads the image and then posts a big-picture notification. As an inner class it uses the
     * service's getSystemService, myPreferences, type, item_id and image_path.
     */
    public class generatePictureStyleNotification extends AsyncTask<String, Void,
            Bitmap> {


        /**
         * title, desc and imageUrl are captured per task. The routing fields come from the outer
         * service instead.
         */
        private Context mContext;
        private String title, desc, imageUrl;

        public generatePictureStyleNotification(Context context, String title_, String desc_, String imageUrl_) {
            super();
            this.mContext = context;
            this.title = title_;
            this.desc = desc_;
            this.imageUrl = imageUrl_;

        }


        /**
         * Returns the decoded bitmap, or null when the URL is malformed, the connection fails or
         * anything else throws. The image address comes from the constructor, not from params.
         */
        @Override
        protected Bitmap doInBackground(String... params) {

            InputStream in;
            try {
                URL url = new URL(this.imageUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                in = connection.getInputStream();
                // BitmapFactory returns null when the bytes are not a decodable image, so a null
                // result can come without an exception.
                Bitmap myBitmap = BitmapFactory.decodeStream(in);
                in.close();
                connection.disconnect();
                return myBitmap;

            } catch (Exception e) {
                // The error is logged, and null is returned so that onPostExecute still posts a
                // notification without a downloaded picture.
                Log.e("=>>", "" + e.getLocalizedMessage());
                e.printStackTrace();
            }
            return null;

        }

        /**
         * Runs on the main thread. The result can be null, and the notification is built with it
         * either way.
         */
        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            try {
                NotificationCompat.Builder notificationBuilder;

                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                Intent intent;
                Bundle bundle;

                // The routing repeats the plain path in onMessageReceived. A change to one chain
                // has to be made in both places to keep taps consistent.
                if (myPreferences.getPreferences(MyPreferences.user_id).equals("")) {
                    intent = new Intent(TaskNotificationMessagingService.this, LoginActivity.class);

                } else {


                    if (type.equals("blog")) {
                        intent = new Intent(TaskNotificationMessagingService.this, Detail_Activity_Data_Directory.class);
                        bundle = new Bundle();
                        bundle.putString("id", item_id + "");
                        intent.putExtras(bundle);

                    } else if (type.equals("event")) {
                        intent = new Intent(TaskNotificationMessagingService.this, Detail_Activity.class);
                        bundle = new Bundle();
                        bundle.putString("id", item_id + "");
                        intent.putExtras(bundle);
                    } else if (type.equals("job")) {
                        intent = new Intent(TaskNotificationMessagingService.this, Job_detail_activity.class);
                        bundle = new Bundle();
                        bundle.putString("id", item_id + "");
                        intent.putExtras(bundle);
                    } else if (type.equals("news_letter")) {
                        intent = new Intent(TaskNotificationMessagingService.this, JobActivity.class);
                        bundle = new Bundle();
                        bundle.putString("type", "1");
                        bundle.putString("title", "NEWSLETTER");
                        intent.putExtras(bundle);
                    } else if (type.equals("magazines")) {
                        intent = new Intent(TaskNotificationMessagingService.this, JobActivity.class);
                        bundle = new Bundle();
                        bundle.putString("type", "2");
                        bundle.putString("title", "MAGAZINS");
                        intent.putExtras(bundle);
                    } else if (type.equals("study_material")) {
                        intent = new Intent(TaskNotificationMessagingService.this, JobActivity.class);
                        bundle = new Bundle();
                        bundle.putString("type", "5");
                        bundle.putString("title", "STUDY MATERIAL");
                        intent.putExtras(bundle);
                    } else if (type.equals("useful_link")) {
                        intent = new Intent(TaskNotificationMessagingService.this, JobActivity.class);
                        bundle = new Bundle();
                        bundle.putString("type", "6");
                        bundle.putString("title", "USEFUL LINKS");
                        intent.putExtras(bundle);
                    } else if (type.equals("scholarship")) {
                        intent = new Intent(TaskNotificationMessagingService.this, JobActivity.class);
                        bundle = new Bundle();
                        bundle.putString("type", "3");
                        bundle.putString("title", "SCHOLARSHIP");
                        intent.putExtras(bundle);
                    } else if (type.equals("start_up")) {
                        intent = new Intent(TaskNotificationMessagingService.this, StartUpActicity.class);
                        bundle = new Bundle();
                        bundle.putString("type", "1");
                        bundle.putString("title", "STARTUP");
                        intent.putExtras(bundle);
                    } else if (type.equals("placed_student_catlog")) {
                        intent = new Intent(TaskNotificationMessagingService.this, PlacedStudentActivity.class);
                    } else if (type.equals("discussion_forum")) {
                        intent = new Intent(TaskNotificationMessagingService.this, Disscusion_Form_Activity.class);
                    } else if (type.equals("student_corner")) {
                        intent = new Intent(TaskNotificationMessagingService.this, StudentCornnerDetailActivity.class);
                        bundle = new Bundle();
                        bundle.putString("id", item_id + "");
                        intent.putExtras(bundle);
                    } else if (type.equals("testimony")) {
                        intent = new Intent(TaskNotificationMessagingService.this, Testimonial_detailActivity.class);
                        bundle = new Bundle();
                        bundle.putString("id", item_id + "");
                        intent.putExtras(bundle);
                    } else if (type.equals("gallery")) {
                        intent = new Intent(TaskNotificationMessagingService.this, Gallery_Activity.class);
                        bundle = new Bundle();
                        bundle.putString("type", "1");
                        bundle.putString("title", "ALUMNI GALLERY");
                        intent.putExtras(bundle);
                    } else if (type.equals("gallery_gec")) {
                        intent = new Intent(TaskNotificationMessagingService.this, Gallery_Activity.class);
                        bundle = new Bundle();
                        bundle.putString("type", "2");
                        bundle.putString("title", "GECR GALLERY");
                        intent.putExtras(bundle);
                    } else if (type.equals("award_gallery")) {
                        intent = new Intent(TaskNotificationMessagingService.this, Gallery_Activity.class);
                        bundle = new Bundle();
                        bundle.putString("type", "3");
                        bundle.putString("title", "AWARD GALLERY");
                        intent.putExtras(bundle);
                    } else if (type.equals("facility")) {
                        intent = new Intent(TaskNotificationMessagingService.this, Gallery_Activity.class);
                        bundle = new Bundle();
                        bundle.putString("type", "4");
                        bundle.putString("title", "FACILITY");
                        intent.putExtras(bundle);
                    } else if (type.equals("icard")) {
                        intent = new Intent(TaskNotificationMessagingService.this, DashboardActivity.class);
                    } else {
                        intent = new Intent(TaskNotificationMessagingService.this, DashboardActivity.class);
                        intent.putExtra("type", "2");
                        intent.putExtra("notification", "1");
                        intent.putExtra("title", title);
                        intent.putExtra("desc", desc);
                        // image_path here is the service's field, read when this code runs, not
                        // the task's imageUrl.
                        intent.putExtra("image", image_path);


                    }

                }
                // The same flag handling as the plain path: NO_HISTORY plus CLEAR_TASK, keeping
                // existing flags.
                intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Bitmap picture = BitmapFactory.decodeResource(getResources(),
                        R.mipmap.ic_launcher);
                // The request code is fixed at 0 here. With FLAG_UPDATE_CURRENT, each new picture
                // notification updates the extras of the same PendingIntent that earlier picture
                // notifications hold.
                PendingIntent pendingIntent = PendingIntent.getActivity(TaskNotificationMessagingService.this, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                // As in the plain path, ids run from 65 to 79 (nextInt(15) gives 0..14). Plain and
                // picture notifications draw from the same range, so either kind can replace the
                // other.
                int notification_id = new Random().nextInt(15) + 65;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    // BigPictureStyle shows the downloaded bitmap when expanded, and the launcher
                    // icon stays as the large icon.
                    Notification notification = new Notification.Builder(TaskNotificationMessagingService.this)
                            .setContentTitle("" + GlobalElements.fromHtml("" + title))
                            .setContentText("" + GlobalElements.fromHtml("" + desc.replaceAll("\n", "<br>")))
                            .setContentIntent(pendingIntent)
                            .setSmallIcon(R.drawable.notification_icon)
                            .setStyle(new Notification.BigPictureStyle().bigPicture(result))
                            .setLargeIcon(picture)
                            .setChannelId("my_channel_01")
                            .setAutoCancel(true)
                            .build();

                    // The same channel id, name and settings as the plain path, so both kinds of
                    // notification share one channel.
                    NotificationChannel mChannel = new NotificationChannel(
                            "my_channel_01", "AAG", NotificationManager.IMPORTANCE_HIGH);
                    mChannel.setVibrationPattern(new long[]{400, 400, 400, 400, 400});
                    AudioAttributes audioAttributes = new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build();
                    mChannel.setSound(defaultSoundUri, audioAttributes);
                    notificationManager.createNotificationChannel(mChannel);
                    notificationManager.notify(notification_id, notification);

                } else {
                    // Below Android O the channel id passed to the compat builder is not used.
                    // setStyle is called twice, and the builder keeps only one style, so the
                    // BigPictureStyle set last is the one shown. The title is passed without the
                    // fromHtml conversion used elsewhere.
                    notificationBuilder = new NotificationCompat.Builder(TaskNotificationMessagingService.this, "" + notification_id)
                            .setContentTitle(title)
                            .setStyle(new NotificationCompat.BigTextStyle()
                                    .bigText("" + GlobalElements.fromHtml("" + desc.replaceAll("\n", "<br>"))))
                            .setAutoCancel(true).setVibrate(new long[]{400, 400, 400, 400, 400})
                            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                            .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(result))
                            .setContentIntent(pendingIntent)
                            .setSmallIcon(R.drawable.notification_icon);
                    // The manager fetched at the start of onPostExecute posts the notification
                    // here.
                    notificationManager.notify(notification_id, notificationBuilder.build());

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
