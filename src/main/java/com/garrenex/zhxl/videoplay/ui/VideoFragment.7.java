package com.garrenex.zhxl.videoplay.ui;
import android.view.View;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import butterknife.BindView;

import com.garrenex.zhxl.videoplay.utils.FlashHelper;

/**
 * Holds twelve arrow images over the video; each direction command flashes some arrows and hides
 * the rest, so at most one direction's arrows flash at a time.
 */
public class VideoFragment extends Fragment {
    @BindView(com.raltaro.zhstz.R.layout.activity_change_phone_next)
    ImageView mIvDirection1;

    @BindView(com.raltaro.zhstz.R.layout.activity_complete_info)
    ImageView mIvDirection2;

    @BindView(com.raltaro.zhstz.R.layout.activity_conversation_tip)
    ImageView mIvDirection3;

    @BindView(com.raltaro.zhstz.R.layout.activity_default)
    ImageView mIvDirection4;

    @BindView(com.raltaro.zhstz.R.layout.activity_display_image)
    ImageView mIvDirection5;

    @BindView(com.raltaro.zhstz.R.layout.activity_display_one_image)
    ImageView mIvDirection6;

    @BindView(com.raltaro.zhstz.R.layout.activity_edit_street)
    ImageView mIvDirection7;

    @BindView(com.raltaro.zhstz.R.layout.activity_endisable_service)
    ImageView mIvDirection8;

    @BindView(com.raltaro.zhstz.R.layout.activity_evaluate)
    ImageView mIvDirection9;

    @BindView(com.raltaro.zhstz.R.layout.activity_collect_path)
    ImageView mIvDirection10;

    @BindView(com.raltaro.zhstz.R.layout.activity_coming_soon)
    ImageView mIvDirection11;

    @BindView(com.raltaro.zhstz.R.layout.activity_company_info)
    ImageView mIvDirection12;

    /**
     * Shows and flashes ("0") or stops and hides ("1") the arrows for the given direction,
     * rotates them to point that way and hides the other arrows.
     */
    private void showAnimationDirection(String typeStr, String openStr)  {
        // The type strings are matched exactly and case-sensitively; a null or unknown type
        // matches no branch and leaves every arrow as it was.
        if("ZOOM_OUT".equals(typeStr)){
            // openStr "0" starts the arrows for this type and "1" stops them; any other value,
            // including null, skips both cases but still runs the rotation and hide steps below.
            if ("0".equals(openStr)){
                mIvDirection9.setVisibility(View.VISIBLE);
                mIvDirection10.setVisibility(View.VISIBLE);
                mIvDirection11.setVisibility(View.VISIBLE);
                mIvDirection12.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection9);
                FlashHelper.getInstance().startFlick(mIvDirection10);
                FlashHelper.getInstance().startFlick(mIvDirection11);
                FlashHelper.getInstance().startFlick(mIvDirection12);
                // The single-direction arrows 1 to 8 are stopped before they are hidden, so none
                // keeps flashing on the shared FlashHelper while invisible.
                FlashHelper.getInstance().stopFlick(mIvDirection1);
                mIvDirection1.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection2);
                mIvDirection2.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection3);
                mIvDirection3.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection4);
                mIvDirection4.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection5);
                mIvDirection5.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection6);
                mIvDirection6.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection7);
                mIvDirection7.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection8);
                mIvDirection8.setVisibility(View.INVISIBLE);
            }else if ("1".equals(openStr)){
                // Stopping comes before hiding in every "1" case, so the flashing can't set an
                // arrow back to visible afterwards.
                FlashHelper.getInstance().stopFlick(mIvDirection9);
                FlashHelper.getInstance().stopFlick(mIvDirection10);
                FlashHelper.getInstance().stopFlick(mIvDirection11);
                FlashHelper.getInstance().stopFlick(mIvDirection12);
                mIvDirection9.setVisibility(View.INVISIBLE);
                mIvDirection10.setVisibility(View.INVISIBLE);
                mIvDirection11.setVisibility(View.INVISIBLE);
                mIvDirection12.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection1);
                mIvDirection1.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection2);
                mIvDirection2.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection3);
                mIvDirection3.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection4);
                mIvDirection4.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection5);
                mIvDirection5.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection6);
                mIvDirection6.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection7);
                mIvDirection7.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection8);
                mIvDirection8.setVisibility(View.INVISIBLE);
            }
            // The pivot is set to the view centre so the arrow turns in place; a view not yet laid
            // out reports width and height 0, which puts the pivot at its top-left corner.
            mIvDirection9.setPivotX(mIvDirection9.getWidth() / 2);
            mIvDirection9.setPivotY(mIvDirection9.getHeight() / 2);
            // Arrows 9 to 12 point inward at 225, 315, 135 and 45 degrees for zoom out; the
            // zoom-in branch gives each one the opposite angle, turning it 180 degrees.
            mIvDirection9.setRotation(225);
            mIvDirection10.setPivotX(mIvDirection10.getWidth() / 2);
            mIvDirection10.setPivotY(mIvDirection10.getHeight() / 2);
            mIvDirection10.setRotation(315);
            mIvDirection11.setPivotX(mIvDirection11.getWidth() / 2);
            mIvDirection11.setPivotY(mIvDirection11.getHeight() / 2);
            mIvDirection11.setRotation(135);
            mIvDirection12.setPivotX(mIvDirection12.getWidth() / 2);
            mIvDirection12.setPivotY(mIvDirection12.getHeight() / 2);
            mIvDirection12.setRotation(45);
        }else if ("ZOOM_IN".equals(typeStr)){
            if ("0".equals(openStr)){
                mIvDirection9.setVisibility(View.VISIBLE);
                mIvDirection10.setVisibility(View.VISIBLE);
                mIvDirection11.setVisibility(View.VISIBLE);
                mIvDirection12.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection9);
                FlashHelper.getInstance().startFlick(mIvDirection10);
                FlashHelper.getInstance().startFlick(mIvDirection11);
                FlashHelper.getInstance().startFlick(mIvDirection12);
            }else if ("1".equals(openStr)){
                FlashHelper.getInstance().stopFlick(mIvDirection9);
                FlashHelper.getInstance().stopFlick(mIvDirection10);
                FlashHelper.getInstance().stopFlick(mIvDirection11);
                FlashHelper.getInstance().stopFlick(mIvDirection12);
                mIvDirection9.setVisibility(View.INVISIBLE);
                mIvDirection10.setVisibility(View.INVISIBLE);
                mIvDirection11.setVisibility(View.INVISIBLE);
                mIvDirection12.setVisibility(View.INVISIBLE);
            }
            // Each of arrows 9 to 12 is set 180 degrees from its zoom-out angle, for example 225
            // becomes 45 and 315 becomes 135.
            mIvDirection9.setPivotX(mIvDirection9.getWidth() / 2);
            mIvDirection9.setPivotY(mIvDirection9.getHeight() / 2);
            mIvDirection9.setRotation(45);
            mIvDirection10.setPivotX(mIvDirection10.getWidth() / 2);
            mIvDirection10.setPivotY(mIvDirection10.getHeight() / 2);
            mIvDirection10.setRotation(135);
            mIvDirection11.setPivotX(mIvDirection11.getWidth() / 2);
            mIvDirection11.setPivotY(mIvDirection11.getHeight() / 2);
            mIvDirection11.setRotation(315);
            mIvDirection12.setPivotX(mIvDirection12.getWidth() / 2);
            mIvDirection12.setPivotY(mIvDirection12.getHeight() / 2);
            mIvDirection12.setRotation(225);
            // Here arrows 1 to 8 are hidden after the open/close step and after the rotation,
            // whatever openStr holds, whereas zoom out hides them only inside its two openStr
            // cases.
            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
        }else if ("LEFT".equals(typeStr)){
            if ("0".equals(openStr)){
                mIvDirection7.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection7);
            }else if ("1".equals(openStr)){
                FlashHelper.getInstance().stopFlick(mIvDirection7);
                mIvDirection7.setVisibility(View.INVISIBLE);
            }
            // The rotation is applied even when the arrow was just hidden, so it already points
            // the right way the next time it is shown.
            mIvDirection7.setPivotX(mIvDirection7.getWidth() / 2);
            mIvDirection7.setPivotY(mIvDirection7.getHeight() / 2);
            // LEFT sets angle 0, so arrow 7's image is taken to point left as drawn; the other
            // single directions are angles measured from that.
            mIvDirection7.setRotation(0);
            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);
        }else if ("RIGHT".equals(typeStr)){
            if ("0".equals(openStr)){
                mIvDirection8.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection8);
            }else if ("1".equals(openStr)){
                FlashHelper.getInstance().stopFlick(mIvDirection8);
                mIvDirection8.setVisibility(View.INVISIBLE);
            }
            // RIGHT turns arrow 8 by 180 degrees, exactly opposite the 0 degrees of LEFT.
            mIvDirection8.setPivotX(mIvDirection8.getWidth() / 2);
            mIvDirection8.setPivotY(mIvDirection8.getHeight() / 2);
            mIvDirection8.setRotation(180);
            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);
        }else if ("UP".equals(typeStr)){
            if ("0".equals(openStr)){
                mIvDirection2.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection2);
            }else if ("1".equals(openStr)){
                FlashHelper.getInstance().stopFlick(mIvDirection2);
                mIvDirection2.setVisibility(View.INVISIBLE);
            }
            // UP turns arrow 2 by 90 degrees, a quarter turn clockwise from the left-pointing
            // image, so it points up.
            mIvDirection2.setPivotX(mIvDirection2.getWidth() / 2);
            mIvDirection2.setPivotY(mIvDirection2.getHeight() / 2);
            mIvDirection2.setRotation(90);
            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);
        }else if ("DOWN".equals(typeStr)){
            if ("0".equals(openStr)){
                mIvDirection5.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection5);
            }else if ("1".equals(openStr)){
                FlashHelper.getInstance().stopFlick(mIvDirection5);
                mIvDirection5.setVisibility(View.INVISIBLE);
            }
            // DOWN turns arrow 5 by 270 degrees, which is -90, so it points opposite UP's 90.
            mIvDirection5.setPivotX(mIvDirection5.getWidth() / 2);
            mIvDirection5.setPivotY(mIvDirection5.getHeight() / 2);
            mIvDirection5.setRotation(270);
            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);
        }else if ("RIGHT_UP".equals(typeStr)){
            if ("0".equals(openStr)){
                mIvDirection3.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection3);
            }else if ("1".equals(openStr)){
                FlashHelper.getInstance().stopFlick(mIvDirection3);
                mIvDirection3.setVisibility(View.INVISIBLE);
            }
            // RIGHT_UP turns arrow 3 by 135 degrees, halfway between UP at 90 and RIGHT at 180.
            mIvDirection3.setPivotX(mIvDirection3.getWidth() / 2);
            mIvDirection3.setPivotY(mIvDirection3.getHeight() / 2);
            mIvDirection3.setRotation(135);
            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);
        }else if ("RIGHT_DOWN".equals(typeStr)){
            if ("0".equals(openStr)){
                mIvDirection6.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection6);
            }else if ("1".equals(openStr)){
                FlashHelper.getInstance().stopFlick(mIvDirection6);
                mIvDirection6.setVisibility(View.INVISIBLE);
            }
            // RIGHT_DOWN turns arrow 6 by 225 degrees, halfway between RIGHT at 180 and DOWN at
            // 270.
            mIvDirection6.setPivotX(mIvDirection6.getWidth() / 2);
            mIvDirection6.setPivotY(mIvDirection6.getHeight() / 2);
            mIvDirection6.setRotation(225);
            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);
        }else if ("LEFT_UP".equals(typeStr)){
            if ("0".equals(openStr)){
                mIvDirection1.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection1);
            }else if ("1".equals(openStr)){
                FlashHelper.getInstance().stopFlick(mIvDirection1);
                mIvDirection1.setVisibility(View.INVISIBLE);
            }
            // LEFT_UP turns arrow 1 by 45 degrees, halfway between LEFT at 0 and UP at 90.
            mIvDirection1.setPivotX(mIvDirection1.getWidth() / 2);
            mIvDirection1.setPivotY(mIvDirection1.getHeight() / 2);
            mIvDirection1.setRotation(45);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);
        }else if ("LEFT_DOWN".equals(typeStr)){
            if ("0".equals(openStr)){
                mIvDirection4.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection4);
            }else if ("1".equals(openStr)){
                FlashHelper.getInstance().stopFlick(mIvDirection4);
                mIvDirection4.setVisibility(View.INVISIBLE);
            }
            // LEFT_DOWN turns arrow 4 by 315 degrees, halfway between DOWN at 270 and LEFT at 360.
            mIvDirection4.setPivotX(mIvDirection4.getWidth() / 2);
            mIvDirection4.setPivotY(mIvDirection4.getHeight() / 2);
            mIvDirection4.setRotation(315);
            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);
        }
    }

}
