package com.syleto;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Becoming a member is asked for through the association's contact form: this opens the
 * association's contact page scrolled to its form.
 */
public class BecomeMemberActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, Contact_Aluminy_info.class);
        intent.putExtra("title", "BECOME A MEMBER");
        intent.putExtra("type", "1");
        intent.putExtra("scroll", "1");
        startActivity(intent);
        finish();
    }
}
