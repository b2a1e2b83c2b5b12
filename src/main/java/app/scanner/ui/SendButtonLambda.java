/*
 * Provides composable content in two modes that share the sending and input states. Mode 0 draws
 * the send button. While sending is true it shows a small circular spinner in the accent color.
 * Otherwise it shows a send arrow, tinted with the accent color when the input is not blank and
 * with the muted color when it is. Any other mode embeds a platform view whose callback is a
 * StateUpdateLambda bound to both states. The arrow vector is built on first use and cached in
 * IconCache, so later compositions reuse it.
 */
package app.scanner.ui;

import java.util.ArrayList;

import androidx.compose.ui.Modifier;
import com.syririx.scanner.ui.components.StateUpdateLambda;

import app.colorspace.BrushDefaults;
import app.colorspace.SolidBrush;
import app.path.CloseNode;
import app.path.ImageVectorBuilder;
import app.path.ImageVectorDefaults;
import app.path.LineToNode;
import app.path.MoveToNode;
import app.path.RelativeLineToNode;
import app.path.VectorImage;
import icons.IconCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import material.IconView;
import material.ProgressIndicators;
import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import androidx.compose.runtime.MutableState;
import kotlin.text.StringsKt;
import app.theme.AppColors;
import widgets.PlatformViews;

// Composable lambda, final class
public final class SendButtonLambda implements Function2 {
    public final int mode;
    /**
     * In mode 0, sending holds a Boolean: true shows a spinner in place of the send icon.
     */
    public final MutableState sending;
    public final MutableState input;

    public SendButtonLambda(MutableState sending, MutableState input, int mode) {
        this.mode = mode;
        this.sending = sending;
        this.input = input;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Modifier.Companion companion = Modifier.Companion;
        switch (mode) {
            case 0: {
                Composer composer = (Composer) obj;
                if ((((Integer) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else if ((Boolean) sending.getValue()) {
                    // The spinner and the icon sit in replace groups with different keys, so their
                    // slots are swapped cleanly when sending flips.
                    composer.startReplaceGroup(1942311029);
                    ProgressIndicators.circular(androidx.compose.foundation.layout.c_2.l(companion, 20), AppColors.INSTANCE.getAccentColor(), 2, 0L, 0, composer, 438, 24);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1461362020);
                    VectorImage icon = IconCache.send;
                    // The path below is built only while the cache is empty; once IconCache.send
                    // is set, every later composition skips straight to showing it.
                    if (icon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.Send", true);
                        int fillType = ImageVectorDefaults.fillType;
                        SolidBrush brush = new SolidBrush(BrushDefaults.black);
                        ArrayList list = new ArrayList<>(32);
                        // The nodes trace an arrow: from (2.01, 21) to the tip at (23, 12), to
                        // (2.01, 3), down to (2, 10), then 15 right and 2 down to (17, 12), back
                        // 15 left and 2 down to (2, 14), and closed.
                        list.add(new MoveToNode(2.01F, 21.0F));
                        list.add(new LineToNode(23.0F, 12.0F));
                        list.add(new LineToNode(2.01F, 3.0F));
                        list.add(new LineToNode(2.0F, 10.0F));
                        list.add(new RelativeLineToNode(15.0F, 2.0F));
                        list.add(new RelativeLineToNode(-15.0F, 2.0F));
                        list.add(CloseNode.INSTANCE);
                        ImageVectorBuilder.addPath(builder, list, brush);
                        icon = builder.build();
                        IconCache.send = icon;
                    }
                    // isBlank treats whitespace-only input as empty, so an input of three spaces
                    // keeps the icon muted.
                    IconView.show(icon, "Send", null, !StringsKt.isBlank((String) input.getValue()) ? AppColors.INSTANCE.getAccentColor() : AppColors.INSTANCE.getMutedColor(), composer, 48, 4);
                    composer.endReplaceGroup();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Integer) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier modifier = androidx.compose.foundation.layout.c_2.f(companion, 0.0F, 420, 1);
                    // input is not a key, so a new input state is picked up only when sending changes
                    // or the slot is still empty.
                    boolean sendingChanged = composer.changed(sending);
                    Object remembered = composer.rememberedValue();
                    // When sending changes, a new StateUpdateLambda is built over the current
                    // sending and input states.
                    if (sendingChanged || remembered == ComposerEmpty.INSTANCE) {
                        remembered = new StateUpdateLambda(sending, 4, input);
                        composer.updateRememberedValue(remembered);
                    }
                    PlatformViews.view(modifier, null, null, false, null, null, null, false, (Function1) remembered, composer, 6, 254);
                }
                return unit;
            }
        }
    }
}
