package com.pelrotia.codigodetransito;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.c_2;
import androidx.appcompat.app.d;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.g;
import androidx.fragment.app.j;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.h;
import com.google.android.material.tabs.TabLayout;

public class MainActivity extends d {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private AdView adView;


    private void showExitDialog(){
        c_2.a_2 builder = new c_2.a_2(this);
        builder.a(android.R.drawable.ic_dialog_alert);
        builder.b(R.string.message);
        builder.a(R.string.no , null);
        builder.b(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.c();

    }


    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c.a.a.a_2.a(this);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//Remove title bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //Remove notification bar
        setContentView(R.layout.activity_main);

        tabLayout  = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        TabLayout.g firstTab = tabLayout.b();
        firstTab.c(R.string.aba_1);
        tabLayout.a(firstTab);
        TabLayout.g secondTab = tabLayout.b();
        secondTab.c(R.string.aba_2);
        tabLayout.a(secondTab);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        viewPager = (ViewPager) findViewById(R.id.container);
        TabPagerAdapter adapter = new TabPagerAdapter(g(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);


        viewPager.a(new ViewPager.j() {
            @Override
            public void a(int i) {

            }
            @Override
            public void a(int i, float v, int i1) {

            }
            @Override
            public void b(int position) {
                String tab = "";
                tabLayout.a(position, 0f, true);
                tabLayout.setSelected(true);

                switch (position){
                    case 0:
                        tab = "ESTOU NA PRIMEIRA";
                        onFirstPageSelected();
                        break;
                    case 1:
                        tab = "ESTOU NA SEGUNDA";
                        onSecondPageSelected();
                        break;
                    default:
                        return;
                }
                Log.d("Fragmentos", tab);
            }
        });


        //TabLayout Listener
        tabLayout.a(new TabLayout.d() {
            @Override
            public void a(TabLayout.g tab) {

            }

            @Override
            public void b(TabLayout.g tab) {

            }

            @Override
            public void c(TabLayout.g tab) {
                String txt = "";
                int teste = tab.c();
                viewPager.setCurrentItem(tab.c());

                switch (teste){
                    case 0:
                        txt = "Texto";
                        break;
                    case 1:
                        txt = "Audio";
                        break;
                    default:
                        return;
                }
                Log.d("Fragmentos",txt);
            }
        });
        h.a(this, getString(R.string.google_app_id));
        com.google.android.gms.ads.d.a_2 adsRequest = new com.google.android.gms.ads.d.a_2();
        adsRequest.b(getString(R.string.admob_test));
        adsRequest.b(getString(R.string.admob_test_2));
        com.google.android.gms.ads.d adRequest = adsRequest.a();
        adView = (AdView) findViewById(R.id.adView);
        adView.a(adRequest);
        findViewById(R.id.politica).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = getString(R.string.link_da_politica);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });
    }

    private void onFirstPageSelected() {
    }

    private void onSecondPageSelected() {
    }

    public void onPageChanged(int page) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    public class TabPagerAdapter extends j{

        private int pageCount;

        public TabPagerAdapter(g fm, int pageCount) {
            super(fm);
            this.pageCount = pageCount;
        }

        @Override
        public int a() {
            return pageCount;
        }

        @Override
        public Fragment c(int position) {
            switch (position){
                case 0:
                    TextFragment textFragment = new TextFragment();
                    return textFragment;
                case 1:
                    AudioFragment audioFragment = new AudioFragment();
                    return audioFragment;
            }
            return null;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
}
