/*
 * Runs a slider captcha round trip between the seek bar, the drawn track and two server calls.
 * show starts loadPuzzle, which resets the controls and fetches a token and a gap position.
 * Releasing the slider calls check with the progress, and the reply either closes the dialog or
 * starts loadPuzzle again. The token links the two calls: it is null while no puzzle is usable,
 * and check does nothing then.
 */
package com.telsatra.motunhomesh.view.yanzhengma;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.net.util.BaseResponse;
import com.telsatra.motunhomesh.net.util.BaseSubscriber;
import com.telsatra.motunhomesh.net.util.ExceptionHandle;
import com.telsatra.motunhomesh.net.util.FailMsg;
import com.telsatra.motunhomesh.net.util.RetrofitClient;
import com.telsatra.motunhomesh.utils.MyToast;

import java.util.HashMap;
import java.util.Map;

/**
 * Slider captcha. Each show fetches a puzzle (a token and where the gap is on a 0..100 track);
 * releasing the slider sends its position with the token to be checked by the server. A pass
 * closes the dialog and hands the server's verification string to the listener; a miss says so
 * and fetches a new puzzle.
 */
public class BlockPuzzleDialog extends Dialog {
    private final SeekBar seekBar;
    private final TextView hintTv;
    private final TrackView trackView;
    private String token;
    private OnResultsListener onResultsListener;

    public BlockPuzzleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_block_puzzle);
        seekBar = findViewById(R.id.puzzle_seek_bar);
        hintTv = findViewById(R.id.puzzle_hint_tv);
        trackView = new TrackView(context);
        ((FrameLayout) findViewById(R.id.puzzle_track_fl)).addView(trackView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The piece follows every progress change, including the reset in loadPuzzle, so
                // the track redraws as the slider moves.
                trackView.setPiece(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the release sends a check, so nothing is sent until the finger lifts.
                check(seekBar.getProgress());
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // The puzzle is fetched after super.show(), so each time the dialog appears it gets a new
        // token.
        loadPuzzle();
    }

    private void loadPuzzle() {
        token = null;
        // The slider stays disabled until a puzzle arrives, so no position can be sent against a
        // token that is being replaced.
        seekBar.setEnabled(false);
        seekBar.setProgress(0);
        // A gap of -1 tells TrackView to draw no gap until the server's x arrives.
        trackView.setGap(-1);
        hintTv.setText(R.string.support_loading);
        RetrofitClient.getInstance(getContext()).createBaseApi().post(UrlAddress.CAPTCHA_GET, new HashMap<String, Object>(),
                new BaseSubscriber<BaseResponse>(getContext()) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // A true result from FailMsg.showMsg is treated as success here, and the
                        // data is then read as a map holding token and x.
                        if (FailMsg.showMsg(context, response.getCode(), response.getMessage())) {
                            Map data = (Map) response.getData();
                            token = String.valueOf(data.get("token"));
                            // x may arrive as any Number type, and intValue truncates it, so 42.7
                            // becomes 42.
                            trackView.setGap(((Number) data.get("x")).intValue());
                            hintTv.setText(R.string.support_puzzle_hint);
                            seekBar.setEnabled(true);
                        } else {
                            // After a refusal or an error the slider stays disabled and the token
                            // stays null, so releases are ignored until the dialog is shown again.
                            hintTv.setText(R.string.support_puzzle_load_fail);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        hintTv.setText(R.string.support_puzzle_load_fail);
                    }
                });
    }

    private void check(int x) {
        if (token == null) {
            return;
        }
        // The slider is disabled during the request, so a second release cannot send another
        // check.
        seekBar.setEnabled(false);
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("x", x);
        RetrofitClient.getInstance(getContext()).createBaseApi().post(UrlAddress.CAPTCHA_CHECK, map,
                new BaseSubscriber<BaseResponse>(getContext()) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // On a pass, the response data converted to a string is handed over as the
                        // verification value.
                        if (FailMsg.showMsg(context, response.getCode(), response.getMessage())) {
                            dismiss();
                            if (onResultsListener != null) {
                                onResultsListener.onResultsClick(String.valueOf(response.getData()));
                            }
                        } else {
                            // A miss fetches a new puzzle, which resets the slider to 0 and
                            // replaces the token.
                            loadPuzzle();
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        MyToast.s(context.getString(R.string.support_puzzle_fail));
                        loadPuzzle();
                    }
                });
    }

    public void setOnResultsListener(OnResultsListener onResultsListener) {
        this.onResultsListener = onResultsListener;
    }

    public interface OnResultsListener {
        void onResultsClick(String captchaVerification);
    }

    /** The track: the gap outlined where the server put it, the piece where the slider is. */
    private static class TrackView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int gap = -1;
        private int piece;

        TrackView(Context context) {
            super(context);
        }

        void setGap(int gap) {
            this.gap = gap;
            invalidate();
        }

        void setPiece(int piece) {
            this.piece = piece;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The piece is a square as tall as the view, and span is the distance its left edge
            // can travel.
            float size = getHeight();
            float span = getWidth() - size;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFEEEEEE);
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
            if (gap >= 0) {
                // Positions map 0..100 onto the span: for a view 300 wide and 60 high, span is
                // 240, and a gap of 50 puts the outline at 120..180.
                float left = span * gap / 100f;
                paint.setColor(0xFF999999);
                canvas.drawRect(left, 0, left + size, size, paint);
            }
            float left = span * piece / 100f;
            paint.setColor(0xCCFF6A3D);
            // The piece is inset by 4 pixels on every side, so when it sits at the gap's position
            // it fits inside the grey outline.
            canvas.drawRect(left + 4, 4, left + size - 4, size - 4, paint);
        }
    }
}
