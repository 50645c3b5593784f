/*
 * Hosts the two-tab home screen. A TabLayout with two labelled tabs stays in step with a ViewPager
 * whose adapter builds a TextFragment for page 0 and an AudioFragment for page 1. Each widget's
 * listener drives the other, so swiping selects the matching tab and tapping a tab moves the
 * pager. onCreate also makes the window full screen, loads a banner ad with two test devices
 * registered, and passes the policy URL from the string resources to whatever app handles
 * ACTION_VIEW. Pressing back asks for confirmation before the activity finishes.
 */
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;

public class MainActivity extends AppCompatActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private AdView adView;


    /**
     * Builds a yes/no alert. The negative button has no listener, so it only dismisses the dialog,
     * while yes finishes the activity.
     */
    private void showExitDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage(R.string.message);
        builder.setNegativeButton(R.string.no , null);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.show();

    }


    /**
     * Replaces the default back behaviour, so back never closes the activity directly and leaving
     * needs the dialog's yes button.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c.a.a.a_2.a(this);
        // Window features must be requested before setContentView below, because Android throws if
        // the content has already been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//Remove title bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //Remove notification bar
        setContentView(R.layout.activity_main);

        tabLayout  = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        // The tabs added here decide the pager's page count through getTabCount, so each tab needs
        // a matching case in TabPagerAdapter.getItem.
        TabLayout.Tab firstTab = tabLayout.newTab();
        firstTab.setText(R.string.aba_1);
        tabLayout.addTab(firstTab);
        TabLayout.Tab secondTab = tabLayout.newTab();
        secondTab.setText(R.string.aba_2);
        tabLayout.addTab(secondTab);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        viewPager = findViewById(R.id.container);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {

            }
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @Override
            public void onPageSelected(int position) {
                String tab = "";
                // Selecting the tab fires onTabSelected below, which calls setCurrentItem for the
                // page already shown, so swiping keeps the tab strip and pager on the same
                // position.
                tabLayout.selectTab(tabLayout.getTabAt(position));
                tabLayout.setSelected(true);

                // Only positions 0 and 1 occur with two pages, and any other position returns
                // before logging.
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
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String txt = "";
                int position = tab.getPosition();
                // Moves the pager to the tapped tab, which is the tab-to-page half of the two-way
                // sync.
                viewPager.setCurrentItem(position);

                switch (position){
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
        // The SDK is initialised with the app id before the banner request is built and loaded
        // below.
        MobileAds.initialize(this, getString(R.string.google_app_id));
        com.google.android.gms.ads.AdRequest.Builder adsRequest = new com.google.android.gms.ads.AdRequest.Builder();
        // Devices registered here receive test ads instead of live ones.
        adsRequest.addTestDevice(getString(R.string.admob_test));
        adsRequest.addTestDevice(getString(R.string.admob_test_2));
        com.google.android.gms.ads.AdRequest adRequest = adsRequest.build();
        adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);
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


    /**
     * pageCount is fixed at construction, so getCount keeps the tab count from when onCreate built
     * the adapter.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter{

        private int pageCount;

        public TabPagerAdapter(FragmentManager fm, int pageCount) {
            super(fm);
            this.pageCount = pageCount;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        /**
         * FragmentPagerAdapter calls this only when the FragmentManager holds no fragment for the
         * position yet, and a new instance is created then.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position){
                case 0:
                    return new TextFragment();
                case 1:
                    return new AudioFragment();
            }
            return null;
        }
    }


    /**
     * Inflates menu_main into the options menu, and returning true lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
}
