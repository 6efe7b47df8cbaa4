/*
 * Dispatches clicks in the character-creation dialog by view id. One id sets the game view's next
 * state to 15. One fills the name field with a random name. One checks the typed name and submits
 * the new character. The checks stop at the first failure and append an error message. On success
 * the button is disabled, the name and four choice bytes are copied into GameView's static fields,
 * a loading screen is shown and a profile URL is queued.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

import game.GameProtocol;
import game.GameView;
import game.SoundManager;
import game.StringTable;
import game.ParseUtil;

import java.util.regex.Pattern;

final class DialogButtonClickListener implements View.OnClickListener
{
    private CharacterCreateView dialog;

    DialogButtonClickListener(CharacterCreateView characterCreateView)
    {
        dialog = characterCreateView;
    }

    @Override
    public final void onClick(View v)
    {
        // The sound plays on every click, including ids that match no case, and this listener has
        // no 200 ms throttle.
        SoundManager.playEffect(7, 0);

        switch (v.getId())
        {
            case 40041:
                MainActivity.gameView.nextState = 15;
                break;

            case 40044:
                // If the field is not found, the stored name is left unchanged.
                InputField nameField = (InputField)dialog.findViewById(40043);
                if (nameField != null)
                {
                    dialog.name = CharacterCreateView.randomName();
                    nameField.setText(dialog.name);
                }
                break;

            case 40045:
                // When the session is stale and connecting again fails, creation is refused
                // and the text connectDefault wrote is shown.
                if (GameProtocol.clockTimer.isSessionStale())
                {
                    StringBuffer timeBuffer = new StringBuffer();
                    if (GameProtocol.clockTimer.connectDefault(timeBuffer) < 0)
                    {
                        GameView.showAlert(StringTable.getString(2131362803), timeBuffer.toString(), true, (byte)-1);
                        return;
                    }
                }

                InputField nameInput = (InputField)dialog.findViewById(40043);
                if (nameInput == null)
                {
                    GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362978), (byte)-1);
                    return;
                }

                String inputName = nameInput.getText().toString();
                // Rejects an empty name and a name equal to table string 2131362981, using the
                // same error message as a missing field.
                if ("".equals(inputName) || StringTable.getString(2131362981).equals(inputName))
                {
                    GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362978), (byte)-1);
                    return;
                }

                // The limit counts Java chars, so a 6-char name passes and a 7-char name is
                // rejected.
                if (inputName.length() > 6)
                {
                    GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362696), (byte)-1);
                    return;
                }

                if (!ParseUtil.hasNoSeparators(inputName))
                {
                    GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362681), (byte)-1);
                    return;
                }

                // Empty text was already rejected above, so this only matches names made entirely
                // of digits, for example "12345".
                boolean onlyDigits = Pattern.compile("^[0-9]*$").matcher(inputName).find();
                if (onlyDigits)
                {
                    GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364302), (byte)-1);
                    return;
                }

                // The button stays disabled after submission, which blocks a second request while
                // loading. Nothing in this method enables it again.
                v.setEnabled(false);
                dialog.getSelf().name = inputName;
                GameView.versionText = inputName;
                // The four choices go into headerBytes in a fixed order: gender at 0, role at 1,
                // level at 2 and grade at 3.
                GameView.headerBytes[0] = dialog.gender;
                GameView.headerBytes[1] = dialog.role;
                GameView.headerBytes[2] = dialog.level;
                GameView.headerBytes[3] = dialog.grade;
                dialog.showLoadingWithBackground(63, true, false, true, "");
                String url = GameProtocol.buildProfileUrl();
                GameView.queueText(url);
                break;

            default:
                break;
        }
    }
}
