/*
 * Implements the onboarding flow: a landing screen leads to sign-up, log-in or guest entry, and
 * sign-up and guest entry both end on a market picker that stores the choice and then opens home.
 * Each screen reads the navigation controller from LocalNavController and a services object from
 * AlertContext.get(context), and runs every network or storage action in a coroutine from
 * rememberCoroutineScope. Form fields live in rememberSaveable so typed input survives
 * configuration changes, while loading and error use plain remember and reset when the screen is
 * recreated. Every submit sets loading, clears error, awaits a result whose onFailure message
 * lands in error, and then clears loading; SubmitButton, PasswordField and OptionalText are the
 * shared pieces that render this state.
 */
package app.scanner.ui

import android.widget.Toast
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syririx.scanner.data.model.Contact
import components.DateOfBirthField
import components.DropdownField
import components.OptionalField
import app.alert.AlertContext
import app.promo.UiComponents.ScreenHeader as ScreenTopBar
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import app.core.LocalNavController
import navigation.Routes
import app.theme.AppColors

/**
 * Choices for the "Where did you find us?" dropdown on the sign-up screen; the picked string is
 * stored unchanged in source and passed to signUp, which gets an empty string if nothing was
 * picked.
 */
public val sourceOptions = listOf("Telegram", "Twitter (X)", "Instagram", "Facebook", "YouTube", "TikTok", "Google", "Promotion", "Friend", "Other");

/**
 * Choices for the optional exchange dropdown; exchange stays an empty string unless one is picked
 * and is sent to signUp exactly as selected.
 */
public val exchangeOptions = listOf("Bitunix", "Binance", "Bybit", "OKX", "Bitget", "MEXC", "KuCoin", "Gate.io", "HTX", "BingX", "Coinbase", "Kraken", "Other");

/**
 * Draws a rounded square with a dark diagonal gradient and an accent-colored ring centered inside
 * it. The corner radius and ring size scale with size, but the stroke width does not: with the
 * default 84, corners are 21dp, the canvas is 58.8dp across and the ring stroke is 4dp.
 */
@Composable
public fun GradientBadge(size: Float = 84f) {
  Box(modifier = Modifier.size(size.dp).clip(RoundedCornerShape((size / 4).dp)).background(Brush.linearGradient(listOf(Color(0xFF162036), Color(0xFF0D1322)))), contentAlignment = Alignment.Center) {
    Canvas(modifier = Modifier.size((0.7f * size).dp)) {
      drawCircle(color = AppColors.Accent, style = Stroke(width = 4.dp.toPx()))
    }
  }
}

/**
 * Renders a danger-colored message row only when text is non-null, so a null hides the row and
 * takes no space. Screens pass validationError ?: error, so a local validation message wins over a
 * failure message from the last request.
 */
@Composable
public fun OptionalText(text: String?) {
  if (text != null) {
    Text(text = text, modifier = Modifier.fillMaxWidth().padding(top = 8.dp), color = AppColors.Danger)
  }
}

/**
 * A clickable market card whose background comes entirely from brush, with a faint 10% white
 * outline on the same 20dp rounded shape. selected only switches the text color to a dark tone;
 * the whole card is clickable, and the title is drawn at 34sp as a large glyph.
 */
@Composable
public fun MarketOptionCard(
  title: String,
  subtitle: String,
  description: String,
  brush: Brush,
  selected: Boolean = false,
  onClick: () -> Unit
) {
  val textColor = if (selected) Color(0xFF1A1200) else Color.White;
  Row(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(20.dp)).background(brush).border(1.dp, Color.White.copy(alpha = 0.1f), RoundedCornerShape(20.dp)).clickable(onClick = onClick).padding(20.dp), verticalAlignment = Alignment.CenterVertically) {
    Text(text = title, fontSize = 34.sp)
    Spacer(Modifier.width(16.dp))
    // weight(1f) gives the text column all width left after the title and spacer, so long
    // descriptions wrap instead of pushing past the card edge.
    Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
      Text(text = subtitle, color = textColor, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
      Text(text = description, color = textColor.copy(alpha = 0.85f), fontSize = 13.sp)
    }
  }
}

/**
 * Lets the user pick "crypto", "forex" or "both". Each card launches a coroutine that calls
 * services.setMarket with that key and navigates to home only after the call returns. Only the
 * "Both" card passes selected = true, which gives it the dark text color.
 */
@Composable
public fun MarketSelectionScreen() {
  val navController = LocalNavController.current
  val context = LocalContext.current
  val services = AlertContext.get(context)
  val scope = rememberCoroutineScope()
  Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp)) {
    Spacer(Modifier.height(24.dp))
    Text(text = "What do you trade?", style = MaterialTheme.typography.headlineSmall)
    Text(text = "We'll set up your home screen. You can switch markets anytime.", color = AppColors.Muted)
    Spacer(Modifier.height(24.dp))
    MarketOptionCard("\u20bf", "Crypto", "Bitcoin, altcoins, futures, funding & open interest", AppColors.CryptoGradient, false, onClick = {
      scope.launch {
        services.setMarket("crypto")
        navController.navigate(Routes.HOME)
      }
    })
    Spacer(Modifier.height(14.dp))
    MarketOptionCard("\ud83d\udcb1", "Forex & Gold", "28 forex pairs, gold, silver, oil and indices", AppColors.ForexGradient, false, onClick = {
      scope.launch {
        services.setMarket("forex")
        navController.navigate(Routes.HOME)
      }
    })
    Spacer(Modifier.height(14.dp))
    MarketOptionCard("\ud83c\udf0d", "Both", "The whole financial market in one app", AppColors.BothGradient, true, onClick = {
      scope.launch {
        services.setMarket("both")
        navController.navigate(Routes.HOME)
      }
    })
  }
}

/**
 * Resets a password by matching email and date of birth, with a support-chat fallback for accounts
 * that have no date of birth on record. Field state is saveable, and the submit is gated by both
 * the live validation message and the valid flag.
 */
@Composable
public fun ResetPasswordScreen() {
  val navController = LocalNavController.current
  val context = LocalContext.current
  val services = AlertContext.get(context)
  val scope = rememberCoroutineScope()
  var email by rememberSaveable { mutableStateOf("") };
  var dob by rememberSaveable { mutableStateOf("") };
  var password by rememberSaveable { mutableStateOf("") };
  var confirm by rememberSaveable { mutableStateOf("") };
  var loading by remember { mutableStateOf(false) };
  var error by remember { mutableStateOf<String?>(null) };
  // Read from the current config on every recomposition; it may be null and is handed to
  // openSupportChat as is.
  val contact: Contact? = services.config.current().contact
  // The first matching branch wins, and empty fields give no message so an untouched form shows
  // nothing. With password "abc" and confirm "x", only the length message appears; with password
  // "abcdefgh" and confirm "abc", the mismatch message appears.
  val validationError = when {
    password.length > 0 && password.length < 8 -> "Password must be at least 8 characters"
    confirm.length > 0 && confirm != password -> "Passwords don't match"
    else -> null
  }
  Column(modifier = Modifier.fillMaxSize().imePadding()) {
    ScreenTopBar("Reset password", onBack = { navController.popBackStack() })
    Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(24.dp)) {
      Text(text = "Forgot your password?", style = MaterialTheme.typography.titleLarge)
      Text(text = "Enter your account email and the date of birth you used when signing up, then choose a new password.", color = AppColors.Muted)
      Spacer(Modifier.height(16.dp))
      OutlinedTextField(value = email, onValueChange = { email = it }, modifier = Modifier.fillMaxWidth(), label = { Text(text = "Email") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next), singleLine = true)
      Spacer(Modifier.height(10.dp))
      DateOfBirthField(dob, { dob = it })
      Spacer(Modifier.height(10.dp))
      PasswordField(password, onValueChange = { password = it }, label = "New password (min 8 characters)", ImeAction.Next)
      Spacer(Modifier.height(10.dp))
      PasswordField(confirm, onValueChange = { confirm = it }, label = "Confirm new password")
      // The local validation message takes priority; a server failure message shows only while the
      // fields pass these checks.
      OptionalText(validationError ?: error)
      Spacer(Modifier.height(16.dp))
      // Requires an "@" anywhere in the email, a non-blank date of birth, at least 8 password
      // characters and an exact match. "a@b", any date and two equal 8-character passwords pass,
      // since nothing else about the email is checked.
      val valid = email.contains("@") && !dob.isBlank() && password.length >= 8 && confirm == password
      SubmitButton("Set new password", loading, valid, onClick = {
        scope.launch {
          // Setting loading first disables SubmitButton (enabled && !loading), so repeated taps
          // cannot start a second request, and clearing error removes a stale message while the
          // retry runs.
          loading = true
          error = null
          // Only the email is trimmed; dob and password are sent as typed. On failure the
          // throwable's message becomes error, and a null message leaves no visible error.
          services.auth.resetPassword(email.trim(), dob, password)
            .onSuccess {
              Toast.makeText(context, "Password updated", Toast.LENGTH_SHORT).show()
              navController.popBackStack()
            }
            .onFailure { error = it.message }
          // Runs after either branch, including after popBackStack on success, so the button is
          // re-enabled whichever way the request ends.
          loading = false
        }
      })
      Spacer(Modifier.height(16.dp))
      Text(text = "Account created before date of birth was added? Message support and we'll reset it for you.", color = AppColors.Muted, fontSize = 12.sp)
      Spacer(Modifier.height(8.dp))
      // Lets users without a stored date of birth reach support, passing the possibly null contact
      // from config.
      OutlinedButton(onClick = { openSupportChat(context, contact) }, modifier = Modifier.fillMaxWidth()) {
        Text(text = "Message support")
      }
    }
  }
}

/**
 * Logs in with email and password and navigates home on success; it also links to password reset
 * and sign-up and offers guest entry through ContinueButton.
 */
@Composable
public fun LoginScreen() {
  val navController = LocalNavController.current
  val services = AlertContext.get(LocalContext.current)
  val scope = rememberCoroutineScope()
  var email by rememberSaveable { mutableStateOf("") };
  var password by rememberSaveable { mutableStateOf("") };
  var loading by remember { mutableStateOf(false) };
  var error by remember { mutableStateOf<String?>(null) };
  Column(modifier = Modifier.fillMaxSize().imePadding()) {
    ScreenTopBar("Log in", onBack = { navController.popBackStack() })
    Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(24.dp)) {
      Text(text = "Welcome back \ud83d\udc4b", style = MaterialTheme.typography.headlineSmall)
      Text(text = "Log in to your Nimbus account", color = AppColors.Muted)
      Spacer(Modifier.height(24.dp))
      OutlinedTextField(value = email, onValueChange = { email = it }, modifier = Modifier.fillMaxWidth(), label = { Text(text = "Email") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next), singleLine = true)
      Spacer(Modifier.height(12.dp))
      PasswordField(password, onValueChange = { password = it }, label = "Password")
      OptionalText(error)
      Spacer(Modifier.height(20.dp))
      // Looser than sign-up: any non-blank email and password enable the button, with no "@" or
      // length check, so rejection comes only from the login result.
      val valid = !email.isBlank() && !password.isBlank()
      SubmitButton("Log in", loading, valid, onClick = {
        scope.launch {
          loading = true
          error = null
          // The email is trimmed and the password is sent exactly as typed, so spaces in a
          // password count.
          services.auth.login(email.trim(), password)
            .onSuccess { navController.navigate(Routes.HOME) }
            .onFailure { error = it.message }
          loading = false
        }
      })
      TextButton(onClick = { navController.navigate(Routes.RESET_PASSWORD) }, modifier = Modifier.align(Alignment.CenterHorizontally)) {
        Text(text = "Forgot password?")
      }
      TextButton(onClick = { navController.navigate(Routes.SIGN_UP) }, modifier = Modifier.align(Alignment.CenterHorizontally)) {
        Text(text = "Create an account")
      }
      ContinueButton(Modifier)
    }
  }
}

/**
 * An outlined password field with a Show/Hide text toggle. Each instance keeps its own saveable
 * visibility flag, so the two fields on a form reveal independently and keep that state across
 * configuration changes. imeAction defaults to Done; callers pass Next on the first field of a
 * pair so the keyboard moves on to the confirmation field.
 */
@Composable
public fun PasswordField(
  value: String,
  onValueChange: (String) -> Unit,
  label: String,
  imeAction: ImeAction = ImeAction.Done
) {
  var visible by rememberSaveable { mutableStateOf(false) };
  OutlinedTextField(value = value, onValueChange = onValueChange, modifier = Modifier.fillMaxWidth(), label = { Text(text = label) }, trailingIcon = {
    TextButton(onClick = { visible = !visible }) {
      Text(text = if (visible) "Hide" else "Show")
    }
  }, visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = imeAction), singleLine = true)
}

/**
 * Collects account details plus optional source, exchange, UID and referral code, and requires
 * accepting the terms. It submits through services.auth.signUp and continues to market selection
 * on success. validationError feeds both the message row and the valid flag, so any message also
 * disables the button.
 */
@Composable
public fun SignUpScreen() {
  val navController = LocalNavController.current
  val services = AlertContext.get(LocalContext.current)
  val scope = rememberCoroutineScope()
  var name by rememberSaveable { mutableStateOf("") };
  var email by rememberSaveable { mutableStateOf("") };
  var password by rememberSaveable { mutableStateOf("") };
  var confirm by rememberSaveable { mutableStateOf("") };
  var extra by rememberSaveable { mutableStateOf("") };
  var dob by rememberSaveable { mutableStateOf("") };
  var source by rememberSaveable { mutableStateOf("") };
  var exchange by rememberSaveable { mutableStateOf("") };
  var uid by rememberSaveable { mutableStateOf("") };
  var code by rememberSaveable { mutableStateOf("") };
  var accepted by rememberSaveable { mutableStateOf(false) };
  var loading by remember { mutableStateOf(false) };
  var error by remember { mutableStateOf<String?>(null) };
  // Checked in order and stops at the first match, so a UID message appears only once both
  // password checks pass. The UID must match the whole pattern: "ab" fails for length, "user_01"
  // passes, and "a b" fails because spaces are not allowed. An empty UID is skipped entirely,
  // keeping the field optional.
  val validationError = when {
    password.length > 0 && password.length < 8 -> "Password must be at least 8 characters"
    confirm.length > 0 && confirm != password -> "Passwords don't match"
    uid.length > 0 -> if (!Pattern.compile("[A-Za-z0-9_\\-]{3,40}").matcher(uid).matches()) "Exchange UID: 3 to 40 letters, numbers, _ or -" else null
    else -> null
  }
  Column(modifier = Modifier.fillMaxSize().imePadding()) {
    ScreenTopBar("Create account", onBack = { navController.popBackStack() })
    Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(horizontal = 24.dp, vertical = 8.dp)) {
      Text(text = "Join Nimbus in 30 seconds", style = MaterialTheme.typography.titleLarge)
      Text(text = "Free plan included \u2014 upgrade anytime.", color = AppColors.Muted)
      Spacer(Modifier.height(18.dp))
      OutlinedTextField(value = name, onValueChange = { name = it }, modifier = Modifier.fillMaxWidth(), label = { Text(text = "Name") }, keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words, imeAction = ImeAction.Next), singleLine = true)
      Spacer(Modifier.height(10.dp))
      OutlinedTextField(value = email, onValueChange = { email = it }, modifier = Modifier.fillMaxWidth(), label = { Text(text = "Email") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next), singleLine = true)
      Spacer(Modifier.height(10.dp))
      OptionalField(extra, { extra = it }, null)
      Spacer(Modifier.height(10.dp))
      // Required by valid below; the reset-password screen asks for the same date of birth to
      // verify the account.
      DateOfBirthField(value = dob, onValueChange = { dob = it }, supportingText = "Needed to reset your password if you forget it")
      Spacer(Modifier.height(10.dp))
      PasswordField(password, onValueChange = { password = it }, label = "Password (min 8 characters)", ImeAction.Next)
      Spacer(Modifier.height(10.dp))
      PasswordField(confirm, onValueChange = { confirm = it }, label = "Confirm password")
      Spacer(Modifier.height(10.dp))
      DropdownField("Where did you find us?", source, sourceOptions, { source = it })
      Spacer(Modifier.height(14.dp))
      Text(text = "Your crypto exchange (optional)", fontWeight = FontWeight.Medium)
      Spacer(Modifier.height(6.dp))
      DropdownField("Exchange name", exchange, exchangeOptions, { exchange = it })
      Spacer(Modifier.height(8.dp))
      OutlinedTextField(value = uid, onValueChange = { uid = it }, modifier = Modifier.fillMaxWidth(), label = { Text(text = "Exchange UID (optional)") }, keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done), singleLine = true)
      Text(text = "\ud83c\udf81 Please enter your real exchange name and UID \u2014 future lucky draws reward only real, matching data.", modifier = Modifier.padding(top = 4.dp), color = AppColors.Accent, fontSize = 12.sp)
      Spacer(Modifier.height(10.dp))
      // KeyboardCapitalization.Characters only suggests upper case on the keyboard; the stored
      // code keeps whatever case is typed and is only trimmed before sending.
      OutlinedTextField(value = code, onValueChange = { code = it }, modifier = Modifier.fillMaxWidth(), label = { Text(text = "Referral code (optional)") }, supportingText = { Text(text = "Leave empty if you don't have one") }, keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters, imeAction = ImeAction.Done), singleLine = true)
      OptionalText(validationError ?: error)
      Spacer(Modifier.height(12.dp))
      // Tapping anywhere on the row toggles accepted, and the checkbox sets it directly, so both
      // paths keep one shared flag.
      Row(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).clickable { accepted = !accepted }.padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = accepted, onCheckedChange = { accepted = it })
        Column(modifier = Modifier.weight(1f)) {
          Text(text = "I accept the Terms and Risk Disclosure. I understand this app provides market analysis, not financial advice.", fontSize = 13.sp)
          Text(text = "Read them", modifier = Modifier.clickable { navController.navigate(Routes.TERMS) }, color = AppColors.Accent, fontSize = 13.sp)
        }
      }
      Spacer(Modifier.height(16.dp))
      // validationError == null is what makes a malformed UID block submission, since the other
      // terms ignore the UID. For example, with every other field valid and uid "x!", the pattern
      // check sets a message and the button stays disabled; the name must have at least 2
      // characters after trimming.
      val valid = name.trim().length >= 2 && email.contains("@") && password.length >= 8 && confirm == password && accepted && !dob.isBlank() && validationError == null
      SubmitButton("Create account", loading, valid, onClick = {
        scope.launch {
          loading = true
          error = null
          // Arguments go in a fixed order: name, email, UID and code are trimmed, while password,
          // extra, dob, source and exchange are sent as entered. Untouched optional fields arrive
          // as empty strings.
          services.auth.signUp(name.trim(), email.trim(), password, extra, dob, source, exchange, uid.trim(), code.trim())
            .onSuccess { navController.navigate(Routes.MARKET_SELECTION) }
            .onFailure { error = it.message }
          loading = false
        }
      })
      TextButton(onClick = { navController.navigate(Routes.LOGIN) }, modifier = Modifier.align(Alignment.CenterHorizontally)) {
        Text(text = "Already have an account? Log in")
      }
      ContinueButton(Modifier)
      Spacer(Modifier.height(16.dp))
    }
  }
}

/**
 * The guest entry used by the welcome, log-in and sign-up screens. It waits for
 * services.continueAsGuest to return before navigating to market selection. fillMaxWidth is
 * appended to the caller's modifier, so the button always spans the width.
 */
@Composable
public fun ContinueButton(modifier: Modifier) {
  val navController = LocalNavController.current
  val services = AlertContext.get(LocalContext.current)
  val scope = rememberCoroutineScope()
  TextButton(onClick = {
    scope.launch {
      services.continueAsGuest()
      navController.navigate(Routes.MARKET_SELECTION)
    }
  }, modifier = modifier.fillMaxWidth()) {
    Text(text = "Continue")
  }
}

/**
 * A full-width, 54dp submit button that holds no state of its own: the caller owns loading. The
 * button is disabled when enabled is false or a request is running, and while loading the label is
 * replaced by a 22dp spinner.
 */
@Composable
public fun SubmitButton(
  label: String,
  loading: Boolean,
  enabled: Boolean,
  onClick: () -> Unit
) {
  Button(onClick = onClick, modifier = Modifier.fillMaxWidth().height(54.dp), enabled = enabled && !loading, shape = RoundedCornerShape(16.dp), colors = ButtonDefaults.buttonColors(containerColor = AppColors.Accent, contentColor = Color(0xFF1A1200))) {
    if (loading) {
      CircularProgressIndicator(modifier = Modifier.size(22.dp))
    } else {
      Text(text = label)
    }
  }
}

/**
 * The landing screen: a badge, a title and a static feature list, then entries to sign-up, log-in
 * and guest mode, with a risk note at the bottom.
 */
@Composable
public fun WelcomeScreen() {
  val navController = LocalNavController.current
  Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
    Spacer(Modifier.height(36.dp))
    GradientBadge()
    Spacer(Modifier.height(18.dp))
    Text(text = "Nimbus Forex/Crypto Scanner", textAlign = TextAlign.Center, style = MaterialTheme.typography.headlineSmall)
    Text(text = "Trading intelligence for crypto, forex, gold & indices", color = AppColors.Muted, textAlign = TextAlign.Center)
    Spacer(Modifier.height(28.dp))
    // Each pair is destructured into an icon and a description, and each becomes a row with a 38dp
    // rounded icon tile beside the text.
    listOf(Pair("\ud83d\udce1", "Scanner — all crypto pairs, 28 forex pairs, gold, oil & indices scored 0–100"),
      Pair("\ud83c\udfc6", "Best Trades daily with entry, stop loss and targets"),
      Pair("\ud83d\udcac", "Live crypto and forex discussion rooms"),
      Pair("\ud83e\udde0", "AI chart analyzer, economic calendar & market news"),
      Pair("\ud83c\udf93", "Trading Academy, risk calculator, journal & more")).forEach { (icon, text) ->
      Row(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.size(38.dp).clip(RoundedCornerShape(12.dp)).background(AppColors.IconBackground), contentAlignment = Alignment.Center) {
          Text(text = icon, fontSize = 18.sp)
        }
        Spacer(Modifier.width(12.dp))
        Text(text = text, color = MaterialTheme.colorScheme.onBackground)
      }
    }
    Spacer(Modifier.height(28.dp))
    Button(onClick = { navController.navigate(Routes.SIGN_UP) }, modifier = Modifier.fillMaxWidth().height(54.dp), shape = RoundedCornerShape(16.dp), colors = ButtonDefaults.buttonColors(containerColor = AppColors.Accent, contentColor = Color(0xFF1A1200))) {
      Text(text = "Create account")
    }
    Spacer(Modifier.height(10.dp))
    OutlinedButton(onClick = { navController.navigate(Routes.LOGIN) }, modifier = Modifier.fillMaxWidth().height(54.dp), shape = RoundedCornerShape(16.dp)) {
      Text(text = "Log in")
    }
    Spacer(Modifier.height(6.dp))
    ContinueButton(Modifier)
    Spacer(Modifier.height(12.dp))
    Text(text = "Market analysis tool — not financial advice. Trading involves risk.", color = AppColors.Muted, fontSize = 12.sp, textAlign = TextAlign.Center)
  }
}
