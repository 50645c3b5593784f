/*
 * Builds the second tab page in code: a centered button that speaks the bundled home page as plain
 * text through TextToSpeech. The engine's language is set to Brazilian Portuguese in its init
 * callback. pageText turns the asset URL in Constants into an asset path, reads the whole file and
 * strips the HTML markup. onPause stops any speech in progress, so leaving the page cuts the
 * reading off.
 */
package com.pelrotia.codigodetransito;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.pelrotia.codigodetransito.core.utils.Constants;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Scanner;

/**
 * The tabbed screen's second page: its button reads the home page's text aloud in Brazilian
 * Portuguese, until the page pauses.
 */
public class AudioFragment extends Fragment {

    private TextToSpeech textToSpeech;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setLanguage runs in the init callback whatever status the engine reports, including a
        // failed start.
        textToSpeech = new TextToSpeech(getContext(), status -> textToSpeech.setLanguage(new Locale("pt", "BR")));
        Button button = new Button(getContext());
        button.setText(R.string.ouvir);
        // QUEUE_FLUSH drops anything still queued, so a second tap starts the reading over instead
        // of adding a second copy after the first.
        button.setOnClickListener(v -> textToSpeech.speak(pageText(), TextToSpeech.QUEUE_FLUSH, null, "page"));
        FrameLayout page = new FrameLayout(getContext());
        page.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return page;
    }

    private String pageText() {
        String asset = Constants.URL_HOME_LOCAL.replace("file:///android_asset/", "");
        try (InputStream page = requireContext().getAssets().open(asset)) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token. An empty file makes next() throw NoSuchElementException.
            // Html.fromHtml then drops the tags and leaves the text.
            return Html.fromHtml(new Scanner(page, "UTF-8").useDelimiter("\\A").next()).toString();
        } catch (IOException e) {
            // An unreadable asset becomes an unchecked exception, which is thrown out of the click
            // listener that called pageText.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs after super.onPause, so any speech stops as soon as the page leaves the foreground.
        textToSpeech.stop();
    }
}
