/*
 * Renders text for one chat message. Mode 0 shows the sender label: a fixed support name for admin
 * messages and the sender's name otherwise. Any other mode shows the message body. Both branches
 * skip when the composer reports that nothing changed.
 */
package app.scanner.ui;

import com.syririx.scanner.data.model.ChatMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import material.Text;
import androidx.compose.runtime.Composer;

// Composable lambda, final class
public final class MessageTextLambda implements Function2 {
    public final int mode;
    public final ChatMessage message;

    public MessageTextLambda(ChatMessage message, int mode) {
        this.mode = mode;
        this.message = message;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        switch (mode) {
            case 0:
                if ((((Integer) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ChatMessage message = this.message;
                    // isAdmin is checked first, so an admin message shows the fixed label even if
                    // it has a name of its own.
                    Text.render(message.isAdmin() ? "Nova Support" : message.getName(), null, 0L, 0L, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                if ((((Integer) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This call passes 4 and 3072 where the name branch passes zeros, along with
                    // its own final mask, so the body and the name are not rendered with the same
                    // settings.
                    Text.render(this.message.getText(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 4, 0, null, composer,
                            0, 3072, 122878);
                }
                return Unit.INSTANCE;
        }
    }
}
