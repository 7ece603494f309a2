/*
 * The support-library name uCrop 2.2.0 (a pre-AndroidX library) extends its UCropActivity from.
 * A Gradle build rewrites such names to AndroidX (Jetifier); this build does not, so the name is
 * the AndroidX class under its old name. Without it, building the crop intent
 * (UCrop.getIntent, which names UCropActivity) fails with NoClassDefFoundError.
 */
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
