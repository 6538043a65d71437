/*
 * A RelativeLayout that hosts a chat input bar: an emoji-capable edit box, a face panel, a send
 * button, a toggle between normal and fly-text mode, and an optional detail-mode bottom strip. A
 * send posts a Message to m_handler with what SEND_REPLY_CODE, arg1 TEXT_NORMAL or TEXT_FLY, and
 * the text in obj; the same handler also gets the face-panel and bar show/hide notices. In watch
 * mode a fly send disables the send button until startSendCooling counts down, once per second,
 * through a WeakHandler that calls back handleMessage here. onSizeChanged reads large height
 * changes as the soft keyboard opening or closing, and bar visibility follows m_b_showEditBar and
 * forceShow. The constructors run init, and most other methods use the views that init finds.
 */
package com.bralefen.sdk.liveinteract.emojiedit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralefen.detail.view.ScrollController;
import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.env.SDKCore;
import com.bralefen.sdk.hjbase.eventbus.EventAgentWrapper;
import com.bralefen.sdk.hjbase.utils.IHandler;
import com.bralefen.sdk.hjbase.utils.WeakHandler;
import com.bralefen.sdk.imchat.face.faceview.FaceView;
import com.bralefen.sdk.liveinteract.emoji.EmojiconEditText;
import com.bralefen.sdk.liveinteract.emoji.Emojicon;
import com.bralefen.sdk.shell.HJSDK;
import com.bralefen.sdk.shell.HJToken;
import com.bralefen.sdk.shell.exception.HjSdkException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the click listener for every button it wires up, as the IHandler target of its own
 * countdown WeakHandler, and as the listener for picks from both emoji sub-panels.
 */
public class EditFragment extends RelativeLayout implements View.OnClickListener, IHandler,
        EmojiSubFragment.EmojiSubFragmentListenner,
        WordEmojiSubFragment.WordEmojiSubFragmentListenner {
    private static final String TAG = "EditFragment";
	/**
	 * ABOUT_TO_SHOW_FRAG and ABOUT_TO_HIDE_FRAG go to m_handler as empty messages around bar
	 * show/hide; SEND_REPLY_CODE marks a send whose arg1 is TEXT_NORMAL or TEXT_FLY.
	 */
	public static final int ABOUT_TO_SHOW_FRAG = 105;
	public static final int ABOUT_TO_HIDE_FRAG = 104;
    public static final int SEND_REPLY_CODE = 101;
    public static final int TEXT_NORMAL = 233;
    public static final int TEXT_FLY = 250;

    boolean m_b_destroy = false;

    /**
     * Sent as empty messages to m_handler when showFacePanel opens or closes the face panel.
     */
    public final static int CLICK_FACE_SHOW = 114;
    public final static int CLICK_FACE_HIDE = 115;
	/**
	 * Selects cooldown behaviour: in living mode startSendCooling and controlSendEnable do
	 * nothing.
	 */
	public final static int MODE_WATCH_ACTIVITY = 1;
	public final static int MODE_LIVING_ACTIVITY = 2;

	/**
	 * Fly text longer than this is cut to TEXT_FLY_MAX characters before sending: 45 characters
	 * become 20, while 30 characters go out whole.
	 */
	public static final int TEXT_ALL_FLY_MAX = 40;
	/**
	 * Length filters for the edit box: TEXT_NORMAL_MAX in normal mode, TEXT_FLY_MAX in fly mode.
	 */
	private static final int TEXT_NORMAL_MAX = 140;
	private static final int TEXT_FLY_MAX = 20;
	/**
	 * The what value of the countdown messages that sendCoolingHandler delivers to handleMessage.
	 */
	public static final int MSG_START_SEND_COOL_COUNT = 1;

    boolean m_b_show_face_panel = false;

    /**
     * Receives every outgoing message; the default Handler is replaced only when setReplyParas is
     * given a non-null handler.
     */
    Handler m_handler = new Handler();
    /**
     * True while fly-text mode is on; only the btn_text_ctrl click flips it.
     */
    boolean m_b_text_ctrl = false;
	private boolean isDetailMode = false;

    private TextView mDetailInput;
    private RelativeLayout mDetailLayout;
    public TextView mDetailPraise;
    public TextView mDetailShare;
    private Button m_btn_emoji;
    Button m_btn_send;
    private Button m_btn_text_ctrl;
    EmojiconEditText m_edit;
    FaceView m_emoji_panel;
    RelativeLayout m_rl_bar;
    View m_view_blank;
    private View m_view_disable;

    /**
     * Last text put into the box by the setters; init writes it into m_edit when it is non-empty.
     */
    String m_str_edit_text = "";
    String m_str_hint_text = "";
    String m_str_btn_text = "";

    /**
     * An empty adapter that translateOutSmooth sets as the animator listener on each slide.
     */
    private Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
    };

    public EditFragment(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public EditFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EditFragment(Context context) {
        super(context);
        init(context);
    }

	/**
	 * Sets the flag even when the views are not found yet, so a later showDetailLayout still shows
	 * the strip; the restyling happens only once init has found mDetailLayout.
	 */
	public void setDetialMode() {
		this.isDetailMode = true;
		if (mDetailLayout != null) {
			mDetailLayout.setVisibility(View.VISIBLE);
			m_edit.setBackgroundResource(R.drawable.hj_ui_detail_edit_normal_bg);
			mDetailLayout.setBackgroundResource(R.color.hj_ui_layer_color_10);
			m_rl_bar.setBackgroundResource(R.color.hj_ui_layer_color_10);
		}
	}

	/**
	 * Called after the bar hides to bring the detail strip back; it does nothing outside detail
	 * mode.
	 */
	public void showDetailLayout() {
		if (isDetailMode) {
			mDetailLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Static helper that fills a new FaceIDString with the given text and face id.
	 */
	public static WordEmojiSubFragment.FaceIDString newFaceIDString(
			String str_text, int n_face_id) {
		WordEmojiSubFragment.FaceIDString fs = new WordEmojiSubFragment.FaceIDString();
		fs.str_text = str_text;
		fs.n_face_id = n_face_id;
		return fs;
	}

	/**
	 * @param handler used to receive handler msg
	 * @param str_send_to put into the edit box as its text
	 */
    public void setReplyParas(Handler handler, String str_send_to) {
        // A null handler keeps the current one, so messages keep going to the earlier target.
        if (handler != null) {
            m_handler = handler;
        }

		setEditTextText(str_send_to);
    }

	/**
	 * Names longer than 16 characters keep their first 16 and get "... " appended: a 20-character
	 * name becomes 16 plus 4, 20 characters in total.
	 */
	public void setAtUserEditTextText(String str_send_to) {
		if (!TextUtils.isEmpty(str_send_to)) {

			int length = 16;
			if (str_send_to.length() > length) {
				m_str_edit_text = str_send_to.substring(0, length) + "... ";
			} else {
				m_str_edit_text = str_send_to;
			}
			m_edit.setText(m_str_edit_text);
			m_edit.setSelection(m_edit.length());
			// In fly mode the limit becomes the prefix length plus TEXT_FLY_MAX, leaving
			// TEXT_FLY_MAX characters for typing after the name; a 20-character prefix gives a
			// limit of 40.
			if(m_b_text_ctrl) {
				int maxLength = m_edit.length() + TEXT_FLY_MAX;
				setInputLength(maxLength);
			}
			if (!m_edit.hasFocus()) {
				m_edit.requestFocus();
			}
			// showSystemInputMethod(true) acts only when m_edit is focused, which is why focus is
			// requested first.
			showSystemInputMethod(true);
		}
	}
	/**
	 * Null or empty text is ignored; the text is stored even when m_edit is not found yet.
	 */
	public void setEditTextText(String str_send_to) {
		if (!TextUtils.isEmpty(str_send_to)) {
			m_str_edit_text = str_send_to;
			if (m_edit != null) {
				m_edit.setText(m_str_edit_text);

				m_edit.setSelection(m_edit.length());
				if (!m_edit.hasFocus()) {
					m_edit.requestFocus();
				}
				showSystemInputMethod(true);
			}
		}
	}

    public void setEditTextHintText(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            m_str_hint_text = hint;
            if(m_edit != null) {
                m_edit.setHint(hint);
            }
        }
    }

    public void setSendButtonText(String text) {
        if (!TextUtils.isEmpty(text)) {
            m_str_btn_text = text;
            if(m_btn_send != null) {
                m_btn_send.setText(text);
            }
		}
    }

	/**
	 * Replaces every existing filter on the box with a single length filter.
	 */
	public void setInputLength(int length) {
		if (m_edit != null) {
			InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(length)};
			m_edit.setFilters(filters);
		}
	}

	/**
	 * The disable overlay is shown when the bar is disabled and hidden when it is enabled.
	 */
	public void setEnableEditInputBar(boolean isEnable) {
		if(m_view_disable != null) {
			if(isEnable) {
				m_view_disable.setVisibility(View.GONE);
			}else {
				m_view_disable.setVisibility(View.VISIBLE);
			}
		}
	}

    public void init(Context context) {
        inflate(context, R.layout.hj_ui_live_interact_emojiedit_fragment, this);

        // In the layout editor the method stops right after inflating, so no view field is
        // assigned.
        if(isInEditMode()) {
            return;
        }

        m_view_blank = findViewById(R.id.blank);

        m_btn_text_ctrl = (Button) findViewById(R.id.btn_text_ctrl);
        m_btn_text_ctrl.setOnClickListener(this);

        m_view_blank.setOnClickListener(this);
        m_btn_emoji = (Button) findViewById(R.id.btn_face);
        m_btn_emoji.setOnClickListener(this);
        m_edit = (EmojiconEditText) findViewById(R.id.edit);

		mDetailLayout = (RelativeLayout) findViewById(R.id.detail_layout);
		mDetailInput = (TextView) findViewById(R.id.detail_edit_input);
		mDetailInput.setOnClickListener(this);
		mDetailPraise = (TextView) findViewById(R.id.detail_edit_praise);
		mDetailShare = (TextView) findViewById(R.id.detail_edit_share);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // 24 dp in pixels; on a density of 3.0 this gives 72 px.
        m_edit.setEmojiconSize((int) (displayMetrics.density * 24));

        m_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        // The watcher only logs each change; it enforces no limit and triggers no send.
        m_edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                com.bralefen.sdk.base.utils.LogUtils.d(TAG, "onTextChanged" + s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        m_edit.setOnClickListener(this);
        if (!TextUtils.isEmpty(m_str_edit_text)) {
            m_edit.setText(m_str_edit_text);
        }
        // The keyboard's send action uses the same steps as btn_send, but sends straight to
        // m_handler with no login check, and in watch fly mode it refuses while the button is
        // disabled.
        m_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (EditorInfo.IME_ACTION_SEND == actionId) {
                    String str_message = m_edit.getText().toString();
                    // A blank or whitespace-only message shows the hint toast and consumes the
                    // action without clearing the box.
                    if (str_message == null || str_message.trim().length() == 0) {
                        ToastUtils.showShort(getContext(), getStringFromId(R.string.hj_ui_chat_reply_hint));

                        return true;
                    }
                    // Closes whichever panel is open, either the face panel or the soft keyboard.
                    if(m_b_show_face_panel) {
                        showFacePanel(false);
                    }
                    else {
                        showSystemInputMethod(false);
                    }
                    if (m_b_text_ctrl && isModeWatchActivity()) {
                        // the send button stays disabled while the fly-text cooldown runs
                        if(!m_btn_send.isEnabled()) {
                            ToastUtils.showShort(getContext(), "大家都在抢着发弹幕，等会就到你啦~");
                            return true;
                        }
                        // Stays disabled until startSendCooling or controlSendEnable(true) enables
                        // it again.
                        controlSendEnable(false);
                    }
                    m_edit.setText("");

                    // Clearing first and then restoring the fly limit undoes any larger limit set
                    // by setAtUserEditTextText.
                    if(m_b_text_ctrl) {
                        setInputLength(TEXT_FLY_MAX);
                    }
                    Message msg = new Message();
                    msg.arg1 = TEXT_NORMAL;
                    String str_message2 = str_message;
                    if(m_b_text_ctrl) {
                        msg.arg1 = TEXT_FLY;
                        // The check is against TEXT_ALL_FLY_MAX but the cut is to TEXT_FLY_MAX, so
                        // only texts over 40 characters are shortened, each to 20.
                        if(str_message.length() > TEXT_ALL_FLY_MAX) {
                            str_message2 = str_message.substring(0, TEXT_FLY_MAX);
                        }
                    }
                    msg.obj = str_message2;
                    msg.what = SEND_REPLY_CODE;
                    m_handler.sendMessage(msg);
                }
                // After a send it returns false, so the editor's default action handling still
                // runs; true is returned only on the refused paths.
                return false;
            }
        });

        m_rl_bar = (RelativeLayout) findViewById(R.id.tool_layout);
        m_rl_bar.setOnClickListener(this);
        m_emoji_panel = (FaceView)findViewById(R.id.emoji_viewpager);
        // Runs before m_btn_send is found; it only needs m_rl_bar, which is assigned just above.
        showEditBar(false);

		m_btn_send = (Button) findViewById(R.id.btn_send);
		m_btn_send.setOnClickListener(this);
        m_view_disable = findViewById(R.id.view_disable);

		// Used both as the fixed bar height when the face panel closes and as the largest slide
		// distance in translateOutSmooth.
		height = getResources().getDimensionPixelSize(R.dimen.hj_ui_edit_input_height);
        // m_b_showEditBar is still false here, so this makes the bar invisible at start.
        translateOut(true, 0);
    }

    public void setRootBackground(int drawable) {
        m_rl_bar.setBackgroundResource(drawable);
    }

    public boolean isShowFacePanel() {
        return m_b_show_face_panel;
    }

    /**
     * hide the face or keyboard panel.
     */
    public void hideAllPanel() {
        // Reuses the blank-overlay click path, and does so only while the overlay is on screen.
        if (m_view_blank != null && m_view_blank.isShown()) {
            onClick(m_view_blank);
        }
    }

    /**
     * toggleSoftInput flips the keyboard state rather than forcing it open, and nothing happens
     * unless m_edit is focused.
     */
    public void showSystemInputMethod(boolean show) {
        if(show) {
            InputMethodManager imm = (InputMethodManager)
                    m_edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (m_edit.isFocused()) {
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                m_edit.invalidate();
            }
        }
        else {
            InputMethodManager imm = (InputMethodManager)
                    m_edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hiding uses the window token, so it works whether or not the box has focus.
            imm.hideSoftInputFromWindow(m_edit.getWindowToken(), 0);
        }
    }

	/**
	 * Toggles the keyboard with no focus check and requests focus afterwards.
	 */
	public void showSystemInputMethodImmediately() {
		InputMethodManager imm = (InputMethodManager) m_edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		m_edit.requestFocus();
	}

    private void iniEmojiconPanelData() {
        Emojicon[] emojicons = new Emojicon[2];
        emojicons[0] = Emojicon.of("");
        emojicons[1] = Emojicon.ofKey(EmojiSubFragment.g_str_delete);
        List<Emojicon[]> emojiconList = new ArrayList<Emojicon[]>();
        emojiconList.add(emojicons);
        // Runs on every showFacePanel call: type 1 deletes before the cursor, type 0 inserts an
        // emoji, and any other type appends the raw string.
        m_emoji_panel.setEmojiOnSendListener(new FaceView.EmojiOnSendListener() {
            @Override
            public void onEmojiSend(int type, String str) {
                if(type == 1) {
                    EmojiParentFragment.backspace(m_edit);
                }
                else if(type == 0) {
                    EmojiParentFragment.input(m_edit, Emojicon.of(str));
                }
                else {
                    m_edit.append(str);
                }
            }
        });

    }

    /**
     * A sibling whose bottom margin is set to 0 when the face panel closes.
     */
    RelativeLayout m_rl_sibling;
    public void setRLSibling(RelativeLayout rl) {
        m_rl_sibling = rl;
    }

    int height ;
    public void showFacePanel(boolean bShow) {
        iniEmojiconPanelData();

        if(bShow) {
            m_b_show_face_panel = true;
            // The observer is told before the keyboard hide is requested.
            m_handler.sendEmptyMessage(CLICK_FACE_SHOW);

            showSystemInputMethod(false);
            // The panel appears 100 ms later, after the keyboard hide has been requested.
            m_handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    m_emoji_panel.setVisibility(View.VISIBLE);
                }
            }, 100);

			m_btn_emoji.setBackgroundResource(R.drawable.hj_ui_reply_emoticon_pressed);
			// The blank overlay becomes visible so that a tap outside the bar closes the panel.
			m_view_blank.setVisibility(View.VISIBLE);
        }
        else {
            if(m_rl_sibling != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) m_rl_sibling.getLayoutParams();
                params.bottomMargin = 0;
                m_rl_sibling.setLayoutParams(params);
            }
            m_b_show_face_panel = false;
            m_handler.sendEmptyMessage(CLICK_FACE_HIDE);
            // The bar is laid out again at the fixed dimen height, aligned to the parent bottom.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    height);
            m_emoji_panel.setVisibility(View.GONE);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            m_rl_bar.setLayoutParams(params);

			m_btn_emoji.setBackgroundResource(R.drawable.hj_ui_btn_reply_new_edit_face_selector);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; each branch is shown next to the view it handles.
        if (v.getId() == R.id.btn_face) {
            if (m_b_show_face_panel) {
                showFacePanel(false);
                // Leaving the face panel brings the keyboard back.
                showSystemInputMethod(true);
            } else {
                showFacePanel(true);
            }
        } else if (v.getId() == R.id.edit) {
            if (m_b_show_face_panel) {
                showFacePanel(false);
            }
        } else if (v.getId() == R.id.blank) {

            // A blank tap closes the open panel, hides the bar, tells m_handler, and restores the
            // detail strip.
            if (m_b_show_face_panel) {
                showFacePanel(false);
            } else {
                showSystemInputMethod(false);
            }
            m_view_blank.setVisibility(View.GONE);
			showEditBar(false);
			if (m_handler != null) {
				m_handler.sendEmptyMessage(ABOUT_TO_HIDE_FRAG);
			}
			showDetailLayout();
		} else if (v.getId() == R.id.btn_send) {


			// The send button shares the empty-text check and the fly truncation with the keyboard
			// send path.
			String str_message = m_edit.getText().toString();
			if (str_message == null || str_message.trim().length() == 0) {
				ToastUtils.showShort(getContext(), getStringFromId(R.string.hj_ui_chat_reply_hint));
				return;
			}
			m_edit.setText("");
			if(m_b_text_ctrl) {
				setInputLength(TEXT_FLY_MAX);
			}
			Message msg = new Message();
			msg.what = SEND_REPLY_CODE;
			msg.arg1 = TEXT_NORMAL;
			// Only fly sends record the event and, in watch mode, start the wait for a cooldown.
			if(m_b_text_ctrl) {
				if(isModeWatchActivity()) {
					controlSendEnable(false);
				}
				// Uses the ids stored by setInfo; each is null until setInfo is called.
				EventAgentWrapper.onRecordFeipingSend(getContext(), liveID, uid, viewerID);
				msg.arg1 = TEXT_FLY;
				if(str_message.length() > TEXT_ALL_FLY_MAX) {
					str_message = str_message.substring(0, TEXT_FLY_MAX);
				}
			}
			msg.obj = str_message;

			// The box is already cleared here; the message reaches m_handler only when the login
			// check reports success, and on cancel or exception it is not sent.
			if (m_handler != null) {
				try {
					final Message finalMsg = msg;
					// The cast requires the view's context to be an Activity, otherwise a
					// ClassCastException is thrown.
					HJSDK.Login.checkLogin((Activity) getContext(),
							new HJSDK.Login() {
								@Override
								public void onSuccess(HJToken token) {
									m_handler.sendMessage(finalMsg);
								}

								@Override
								public void onCancel(String error) {
								}

							}
					);
				} catch (HjSdkException e) {
					e.printStackTrace();
				}
			}
		} else if (v.getId() == R.id.btn_text_ctrl) {
			// m_b_text_ctrl still holds the old mode here: leaving fly mode pauses the cooldown
			// display and sets the normal limit, and entering it resumes the display, sets the fly
			// limit and puts flyAmount in the hint.
			if (m_b_text_ctrl) {
				pauseSendCooling(true);
				m_btn_text_ctrl.setBackgroundResource(R.drawable.hj_ui_danmuctrl_pressed);
				InputFilter[] filters = {new InputFilter.LengthFilter(TEXT_NORMAL_MAX)};
				m_edit.setFilters(filters);
				m_edit.setHint("");
			} else {
				pauseSendCooling(false);
				m_btn_text_ctrl.setBackgroundResource(R.drawable.hj_ui_danmuctrl_normal);
				InputFilter[] filters = {new InputFilter.LengthFilter(TEXT_FLY_MAX)};
				m_edit.setFilters(filters);
				m_edit.setHint("" + flyAmount + "");
			}
			m_b_text_ctrl = !m_b_text_ctrl;
		} else if (v.getId() == R.id.detail_edit_input) {
			// When the strip is gone, the first tap only shows it again; otherwise the tap opens
			// the bar with forceShow and shows the keyboard.
			if (mDetailLayout.getVisibility() == View.GONE) {
				mDetailLayout.setVisibility(View.VISIBLE);
			} else {
				EventAgentWrapper.onEvent(getContext(), "detail_bottom_comment_event");
				showEditBar(true, 0, 0);
				showSystemInputMethodImmediately();
			}
		}
	}

    /**
     * min and max handle a selection made backwards, and a collapsed cursor gives an empty range,
     * so the text is inserted at the cursor.
     */
    @Override
    public void onClickItem(View view, WordEmojiSubFragment.FaceIDString face) {
        if (m_edit != null && face != null) {
            int index = m_edit.getSelectionStart();
            int end = m_edit.getSelectionEnd();
            // no cursor: append; otherwise replace the current selection
            if (index < 0) {
                m_edit.append(face.str_text);
            } else {
                Editable et = m_edit.getText();
                et.replace(Math.min(index, end), Math.max(index, end), face.str_text, 0, face.str_text.length());
            }
        }
    }

    @Override
    public void onClickItem(View view, Emojicon cotent) {
        // The delete key is matched case-insensitively, and backspace runs only when the box has
        // text.
        if(cotent.getEmoji().equalsIgnoreCase(EmojiSubFragment.g_str_delete)) {
            if (m_edit.getText().length() > 0) {
                EmojiParentFragment.backspace(m_edit);
            }
        }
        else {
            EmojiParentFragment.input(m_edit, cotent);
        }
    }

    /**
     * Heights are in pixels; growth of more than 100 px is taken as the keyboard closing, and any
     * other change as it opening.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        if (isInEditMode()) {
            super.onSizeChanged(w, h, oldw, oldh);
            return;
        }

        if (h > oldh + 100) {
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            int rootInvisibleHeight = screenHeight - h;
            // rootInvisibleHeight is the screen height minus this view's height: on a 1920 px
            // screen, h 1500 leaves 420 and keeps the blank, while h 1800 leaves 120 and hides the
            // bar unless the face panel is open.
            if(rootInvisibleHeight > 250) {
                m_view_blank.setVisibility(View.VISIBLE);
            }
            else if (!m_b_show_face_panel) {
                m_view_blank.setVisibility(View.GONE);
				showEditBar(false);

				if (m_handler != null) {
					m_handler.sendEmptyMessage(ABOUT_TO_HIDE_FRAG);
					showDetailLayout();
				}
            }
            else {
                m_view_blank.setVisibility(View.VISIBLE);
            }
        } else {
            // ABOUT_TO_SHOW_FRAG is sent only when the bar is meant to be shown; the blank is made
            // visible either way.
            if (m_handler != null && m_b_showEditBar) {
                m_handler.sendEmptyMessage(ABOUT_TO_SHOW_FRAG);
            }
            m_view_blank.setVisibility(View.VISIBLE);
		}
		super.onSizeChanged(w, h, oldw, oldh);
	}

    /**
     * True while the bar is meant to be visible; translateOut and onSizeChanged read it.
     */
    boolean m_b_showEditBar = false;

    /**
     * Set by the three-argument showEditBar(true, ...) and cleared by showEditBar(false); while it
     * is set, translateOutSmooth slides to 0.
     */
    public boolean forceShow = false;
    /**
     * After 500 ms on m_handler it runs the same hide steps as a blank tap, without closing the
     * face panel or the keyboard.
     */
    public void forceHideBlank() {
		m_handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				m_view_blank.setVisibility(View.GONE);
				showEditBar(false);
				m_handler.sendEmptyMessage(ABOUT_TO_HIDE_FRAG);
				showDetailLayout();
			}
		}, 500);
	}

	/**
	 * Shows or hides the edit bar.
	 */
	public void showEditBar(boolean showEditBarOrNot) {
		// The flag is changed before translateOut runs, because translateOut hides the bar only
		// when the flag is false; showing makes the bar VISIBLE, and hiding leaves it INVISIBLE
		// with forceShow reset.
		if (showEditBarOrNot) {
			m_b_showEditBar = true;

			translateOut(false, 0);
			m_rl_bar.setVisibility(View.VISIBLE);
		} else {
			m_b_showEditBar = false;

			translateOut(true, 50);
			forceShow = showEditBarOrNot;
		}
	}

	/**
	 * Shows the edit bar, sliding it to the given offset over the given duration.
	 */
	public void showEditBar(boolean showEditBarOrNot, int distance, int time) {
		// m_b_showEditBar becomes true even when false is passed; forceShow is only ever set here,
		// never cleared.
		if (showEditBarOrNot) {
			forceShow = showEditBarOrNot;
			if (mDetailLayout != null) {
				mDetailLayout.setVisibility(View.GONE);
			}
		}
		m_b_showEditBar = true;

		translateOutSmooth(distance, time);
			m_rl_bar.setVisibility(View.VISIBLE);

	}

	/**
	 * Returns an empty string when no context is available.
	 */
	final String getStringFromId(int stringId) {
		Context ctx = getContext();
		if (ctx != null) {
			return ctx.getResources().getString(stringId);
		}
		return "";
	}

	private void setInputEnable(boolean isEnable) {
		if (m_edit != null) {
			m_edit.setEnabled(isEnable);
		}
		if (m_btn_send != null) {
			m_btn_send.setEnabled(isEnable);
		}
		if (m_btn_emoji != null) {
			m_btn_emoji.setEnabled(isEnable);
		}
	}

	private int flyAmount;

	/**
	 * The amount is also shown in the fly-mode hint; the toggle is visible only when the amount is
	 * positive and the SDK gift-view flag is set, so 0 always hides it.
	 */
	public void setFlyButtonByAmount(int amount) {
		flyAmount = amount;
		LogUtils.d(TAG, "setFlyButtonByAmount:amount:", amount,
				"showGiftView:", SDKCore.getInstance().isUIFlagSet(SDKCore.UI_SHOW_GIFT_VIEW));
		if (amount > 0
				&& SDKCore.getInstance().isUIFlagSet(SDKCore.UI_SHOW_GIFT_VIEW)) {
			setFlyButtonVisibility(VISIBLE);
		} else {
			setFlyButtonVisibility(GONE);
		}
	}

	private void setFlyButtonVisibility(int visibility) {
		if (m_btn_text_ctrl != null) {
			m_btn_text_ctrl.setVisibility(visibility);
		}
	}

	private String liveID;
	private String uid;
	private String viewerID;

	public void setInfo(String liveID, String uid, String viewerID) {
		this.liveID = liveID;
		this.uid = uid;
		this.viewerID = viewerID;
	}

	public int getEditHeight() {
		return height;
	}

	/**
	 * Only hides: when the bar is not meant to be shown it becomes INVISIBLE; otherwise nothing
	 * changes.
	 */
	public void translateOut(boolean out, int duration) {
		if (!m_b_showEditBar && m_rl_bar != null) {
			m_rl_bar.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Slides this whole view, not only the bar, using the view's single ViewPropertyAnimator.
	 */
	public void translateOutSmooth(int distance, int duration) {
		if (forceShow) {
			animate().translationY(0);
			animate().setDuration(duration);
			animate().setListener(animatorListener);
			animate().start();
			return;
		}
		// The distance is clamped to the range 0 to height: with a height of 120, a distance of
		// 200 becomes 120 and -5 becomes 0.
		if (distance <= height) {
			if (distance < 0) {
				distance = 0;
			}
		} else {
			distance = height;
		}
		animate().translationY(distance);
		animate().setDuration(duration);
		animate().setListener(animatorListener);
		animate().start();
	}

	public void setScrollController(ScrollController controller) {
		if (m_emoji_panel != null) {
			m_emoji_panel.setScrollController(controller);
		}
	}

	public void setModeWatchActivity() {
		mode = MODE_WATCH_ACTIVITY;
	}
	public boolean isModeWatchActivity() {
		return this.mode == MODE_WATCH_ACTIVITY;
	}

	public void setModeLivingActivity() {
		mode = MODE_LIVING_ACTIVITY;
	}

	public boolean isModeLivingActivity() {
		return this.mode == MODE_LIVING_ACTIVITY;
	}


	private int mode = MODE_WATCH_ACTIVITY;

	/**
	 * One countdown tick: for leftTime 3 it shows 3 and schedules 2 after 1000 ms, and so on,
	 * until at 0 it enables the button and clears sendCooling; coolingTime keeps the next value
	 * for pauseSendCooling.
	 */
	@Override
	public void handleMessage(Message msg){
		switch (msg.what) {
			case MSG_START_SEND_COOL_COUNT:
				int leftTime = (Integer) msg.obj;
				updateSendCoolingStatus(leftTime);
				if(leftTime > 0) {
					--leftTime;
					coolingTime = leftTime;
					sendCoolingHandler.sendMessageDelayed(sendCoolingHandler.obtainMessage(
							MSG_START_SEND_COOL_COUNT, leftTime), 1000);
				}

				else {
					sendCooling = false;

				}
				break;
			default:
				break;
		}
	}

	/**
	 * In living mode the call is ignored, 0 enables the button at once, and a negative value is
	 * clamped to 0 and then also enables it.
	 */
	public void startSendCooling(int leftTime, String reason) {
		if(isModeLivingActivity()) {
			return;
		}
		if(leftTime == 0) {
			controlSendEnable(true);
			return;
		}
		else if(leftTime < 0) {
			leftTime = 0;
		}

		coolingTime = leftTime;
		// A positive value sends the first tick right away, so the button updates before the first
		// one-second delay.
		if(leftTime > 0) {

			sendCoolingHandler.obtainMessage(MSG_START_SEND_COOL_COUNT, leftTime).sendToTarget();

			sendCooling = true;
		}
		else {
			controlSendEnable(true);
		}
	}

	/**
	 * Does nothing in living mode, where the cooldown never controls the send button.
	 */
	public void controlSendEnable(boolean enable) {
		if(isModeLivingActivity()) {
			return;
		}
		m_btn_send.setEnabled(enable);
	}

	/**
	 * Holds this view as its IHandler and delivers the countdown messages to handleMessage.
	 */
	private WeakHandler sendCoolingHandler =
			new WeakHandler(this);
	/**
	 * sendCooling is true while a countdown runs; sendCoolingPause is true outside fly mode, where
	 * ticks leave the button alone; coolingTime is the remaining seconds.
	 */
	private boolean sendCooling = false;
	private boolean sendCoolingPause = false;
	private int coolingTime;
	/**
	 * With no countdown and 0 seconds left the button is always enabled; otherwise a pause enables
	 * it for normal sends, and resuming disables it and shows coolingTime.
	 */
	private void pauseSendCooling(boolean pause) {
		sendCoolingPause = pause;
		if ((!sendCooling) && coolingTime == 0) {
			m_btn_send.setEnabled(true);
			m_btn_send.setText("");
		} else {
			if (pause) {
				m_btn_send.setEnabled(true);
				m_btn_send.setText("");
			} else {
				m_btn_send.setEnabled(false);
				m_btn_send.setText(String.format(Locale.getDefault(),
						"", coolingTime));
			}
		}
	}

	/**
	 * While paused, the countdown keeps running but the button is not touched.
	 */
	private void updateSendCoolingStatus(int leftTime) {
		if (!sendCoolingPause) {
			if (leftTime == 0) {
				m_btn_send.setEnabled(true);
				m_btn_send.setText("");
			} else {
				m_btn_send.setEnabled(false);
				m_btn_send.setText(
						String.format(Locale.getDefault(), "", leftTime));
			}
		}
	}
}
