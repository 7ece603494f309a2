package smsverification;

import androidx.appcompat.app.AppCompatActivity;

/** Base of SMSVerificationActivity: a plain AppCompatActivity (the screen has nothing injected). */
public abstract class BaseVerificationActivity extends AppCompatActivity {
}
