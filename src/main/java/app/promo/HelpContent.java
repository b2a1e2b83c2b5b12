package app.promo;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Help topics keyed by id; each value pairs a topic title with its text. */
public abstract class HelpContent {

    /**
     * Built once when the class initializes, as 37 entries, each an outer Pair whose first
     * argument is the topic id and whose second is an inner Pair of title then body text;
     * the declared type is Object, so any reader has to cast it back to the map type before
     * looking a topic up.
     */
    public static final Object topics = MapsKt.mapOf(new Pair[]{

            new Pair("home", new Pair("Your dashboard",
                    "Everything important at a glance:\n"
                            + "- **Live prices** for BTC, ETH, gold, major forex pairs and indices.\n"
                            + "- **Discussion rooms** — tap the big buttons to chat with other traders.\n"
                            + "- **Market pulse** — the overall crypto mood (0–100) and Bitcoin's nearest support/resistance.\n"
                            + "- **Top setups** — the highest-scoring instruments right now on the 1H chart.\n\n"
                            + "Pull down to refresh. Data loads in the background so the app always opens instantly.")),

            new Pair("sentiment", new Pair("Market sentiment",
                    "A 0–100 reading of the crypto market mood, built from:\n"
                            + "- how many of the top 50 coins are up in the last 24h,\n"
                            + "- their average % change, and\n"
                            + "- how many have a bullish 4H score.\n\n"
                            + "Below 25 = extreme fear, above 75 = extreme greed. Extreme readings often come before reversals.")),

            new Pair("scanner", new Pair("Market scanner",
                    "Scans every market for you and ranks instruments by their **Bullish Score (0–100)**.\n\n"
                            + "**How to use**\n"
                            + "1. Choose a market: Crypto (every Binance spot & futures coin), Forex, Gold & Commodities, Indices, US Stocks — or your ★ Watchlist.\n"
                            + "2. Pick a timeframe (1M to monthly).\n"
                            + "3. Filter by signal: 🔥 Breakout, 📈 Bullish, 📉 Bearish, ⚡ Volume.\n"
                            + "4. Tap any row for the full chart, levels and analysis.\n\n"
                            + "Scores update automatically on our servers every few minutes, so results open instantly.\n"
                            + "**Free:** top 40 coins and major forex pairs on 1H/4H/1D. "
                            + "**Premium:** the top 50% of all available crypto pairs plus every forex pair, gold, oil, index and US stock on all timeframes. "
                            + "**Elite:** ALL available crypto pairs. New coins listed on Binance are added automatically every day.")),

            new Pair("score", new Pair("Bullish Score",
                    "A 0–100 technical score made of six parts:\n"
                            + "- **Trend (25%)** — price vs EMA 9/21/50/200 and their order.\n"
                            + "- **Momentum (20%)** — RSI, MACD and Stochastic.\n"
                            + "- **Volume (15%)** — volume vs average and buy pressure (crypto only).\n"
                            + "- **Structure (15%)** — higher highs/lows vs lower highs/lows.\n"
                            + "- **Breakout (10%)** — position vs the 20-candle range.\n"
                            + "- **Higher TF (15%)** — the trend one timeframe up.\n\n"
                            + "≥65 bullish · ≤35 bearish · in between neutral. It's a technical reading, **not** a buy/sell instruction.")),

            new Pair("mtf", new Pair("Multi-timeframe matrix",
                    "The Bullish Score on 15M, 1H, 4H and 1D side by side.\n"
                            + "When all four agree (all green or all red) the trend is aligned across timeframes — the strongest situations to trade with the trend. Mixed colours mean caution.")),

            new Pair("levels", new Pair("Levels: S/R, Fibonacci, Pivots",
                    "**Support / Resistance** zones are built from swing highs and lows; more *touches* = stronger zone. The **check** tells you if price is at support, at resistance, mid-range or breaking out.\n\n"
                            + "**Fibonacci** is drawn automatically from the latest major swing. The **golden zone (50–61.8%)** is the classic pullback-entry area.\n\n"
                            + "**Pivot points** come from yesterday's high, low and close (Classic, Fibonacci, Camarilla) — popular intraday targets and turning points.\n\n"
                            + "Best trades happen where several levels line up (confluence).")),

            new Pair("futures", new Pair("Funding & open interest",
                    "**Funding rate:** paid between longs and shorts every few hours. Very positive = crowded longs; negative = crowded shorts (squeeze risk).\n"
                            + "**Open interest:** total value of open futures positions. Rising OI with rising price = new money supporting the move.")),

            new Pair("analysis", new Pair("Market analysis",
                    "A plain-language explanation of the indicators for this instrument: trend, momentum, volume, structure, higher-timeframe agreement and what would change the picture.\n"
                            + "It only explains calculated numbers — it never invents signals. **Free:** 3 per day (BTC, ETH, Gold, EUR/USD unlimited). **Premium:** unlimited.")),

            new Pair("chat", new Pair("Discussion rooms",
                    "Live rooms for crypto and forex/gold traders. Share ideas and ask questions.\n\n"
                            + "**Rules (enforced automatically):**\n"
                            + "- No links, website names, @handles or phone numbers.\n"
                            + "- No promotions, \"DM me\" or paid-group invites.\n"
                            + "- No abusive language.\n\n"
                            + "Breaking a rule removes the message instantly and counts as a warning. **3 warnings = chat ban.**\n\n"
                            + "**Free members:** 15 messages per day. **Premium & Elite:** unlimited.\n"
                            + "The pinned card shows the most discussed coins or pairs of the last 24 hours — tap one to open its chart.\n"
                            + "Long-press any message to report it or block the user.")),

            new Pair("calendar", new Pair("Economic calendar",
                    "Upcoming economic releases with their impact: 🔴 High, 🟠 Medium, 🟡 Low.\n"
                            + "Tap an event to see **what usually happens** if the number comes in above or below the forecast — for the currency, gold (XAUUSD) and Bitcoin.\n"
                            + "Premium adds an **AI impact analysis** for high- and medium-impact events.\n"
                            + "All times are shown in UTC. Source: Forex Factory weekly calendar.")),

            new Pair("news", new Pair("Market news",
                    "Forex, gold and crypto headlines from Investing.com, FXStreet, Cointelegraph and CoinDesk. "
                            + "Each headline shows its **source name**; tap it to read the full article.\n\n"
                            + "- Filter by **Today**, **This week**, **Last week** or **This month** — older headlines stay available for 45 days.\n"
                            + "- The server checks for new headlines **every hour**. Each important headline is announced **only once** — never repeated.\n"
                            + "- Turn **News notifications** on or off with the switch at the top of the News page.")),

            new Pair("gold_deep", new Pair("Gold deep analysis",
                    "One complete gold dashboard that ends with a clear verdict — **Strong bullish, Bullish, Neutral, Bearish or Strong bearish** — "
                            + "and a confidence %.\n\n"
                            + "👑 **Elite feature** — every member gets a **7-day free trial** of Gold & BTC Deep Analysis, "
                            + "starting the first time you open either page.\n\n"
                            + "How it decides:\n"
                            + "- **Technicals (40%)** — trend score, RSI, structure and EMA 50 on 15M, 1H, 4H, 1D and 1W (higher timeframes count more).\n"
                            + "- **Market effect (25%)** — the US dollar (DXY), US 10-year yield, S&P 500, silver, oil, USD/JPY, "
                            + "EUR/USD, VIX and Bitcoin. We measure each one's real correlation with gold over 30 and 90 days "
                            + "(inverse or direct) and what it did in the last 5 days. Example: the dollar falling while it moves inversely to gold = bullish for gold.\n"
                            + "- **Similar past setups (15%)** — in 2 years of daily data, how often gold rose over the next "
                            + "5 days when it was in the same situation as today.\n"
                            + "- **US news (10%)** — last week's high-impact US releases and how gold and the dollar "
                            + "**actually reacted** (1h and 4h after), plus forecast vs previous for CPI, NFP, FOMC and other "
                            + "events in the next 3 days. Stronger expected US data = bearish risk for gold.\n"
                            + "- **Gold headlines (10%)** — bullish vs bearish themes in the last 24 hours.\n\n"
                            + "**Premium** adds the trade plan (zone, invalidation, two targets, support/resistance, daily pivots) and the history details. "
                            + "The **track record** checks every daily verdict 24 hours later — real results, nothing hidden. "
                            + "It's analysis, not a guarantee: gold can move fast on news, so always use a stop loss.")),

            new Pair("btc_deep", new Pair("BTC deep analysis",
                    "One complete Bitcoin dashboard that ends with a clear verdict — **Strong bullish, Bullish, Neutral, Bearish or Strong bearish** — "
                            + "and a confidence %.\n\n"
                            + "👑 **Elite feature** — every member gets a **7-day free trial** of Gold & BTC Deep Analysis, "
                            + "starting the first time you open either page.\n\n"
                            + "How it decides:\n"
                            + "- **Technicals (35%)** — trend, RSI, structure and EMA 50 on 15M, 1H, 4H, 1D and 1W.\n"
                            + "- **Market effect (20%)** — Nasdaq 100, S&P 500, the US dollar (DXY), US 10-year yield, "
                            + "Ethereum, gold and VIX: real 30/90-day correlation with BTC and their last 5 days.\n"
                            + "- **Futures & whales (15%)** — funding rate (crowded longs or shorts), open-interest change "
                            + "and today's whale-radar events on BTC.\n"
                            + "- **US news (10%)** — last week's high-impact releases and how BTC actually reacted, "
                            + "plus forecasts for the next 3 days.\n"
                            + "- **Similar past setups (10%)** and **headlines (10%)**.\n\n"
                            + "**Premium** adds the trade plan and history details. The track record checks every daily verdict "
                            + "24 hours later. Analysis, not a guarantee — always use a stop loss.")),

            new Pair("market_hours", new Pair("Forex market hours",
                    "Forex trades 24 hours a day, Monday to Friday, in four main sessions:\n"
                            + "- **Sydney** 07:00–16:00 and **Tokyo** 09:00–18:00 (local time) — usually the quietest hours; JPY, AUD and NZD pairs move most.\n"
                            + "- **London** 08:00–17:00 — the biggest session; EUR, GBP and gold become active.\n"
                            + "- **New York** 08:00–17:00 — US data comes out at 08:30 New York time; USD pairs, gold and indices move a lot.\n\n"
                            + "The **London + New York overlap** is the busiest and most volatile time of the day — usually the best time to trade (tight spreads, clean moves). "
                            + "The quiet hours have wider spreads and more fake moves.\n\n"
                            + "Choose your time zone at the top (UTC by default). Daylight-saving time is handled automatically. "
                            + "The market closes on Friday 17:00 and reopens on Sunday 17:00 New York time.\n\n"
                            + "**Time line:** drag the slider or slide your finger across the session bars — the gold line shows "
                            + "which sessions are open and how volatile the market is at that exact time. "
                            + "Tap **Back to now** to return.")),

            new Pair("converter", new Pair("Currency converter",
                    "Convert between **160+ world currencies**, the top cryptocurrencies and **gold (XAU, per troy ounce)**.\n\n"
                            + "- Fiat rates come from ExchangeRate-API (backup: European Central Bank) and refresh every hour.\n"
                            + "- Crypto and gold use Orbit's live market prices.\n"
                            + "- The last rates are saved on your phone, so the converter also works offline.\n\n"
                            + "Rates are mid-market rates for information. Banks and money changers add their own fees.")),

            new Pair("stories", new Pair("Trader stories",
                    "Real journeys of famous traders — Jesse Livermore, Paul Tudor Jones, Soros & Druckenmiller, the Turtles, BNF, Ed Seykota, Mark Minervini and Linda Raschke "
                            + "— in your app language, each with the lesson it teaches.\n\n"
                            + "**Free:** the first story. **Premium:** every story.\n"
                            + "Figures are as publicly reported and rounded. Their results are not a promise of yours — trading involves risk.")),

            new Pair("risk", new Pair("Risk Calculator Pro",
                    "Calculates the correct position size from the amount you're willing to lose.\n\n"
                            + "1. Enter your **balance** and **risk %** (1–2% recommended).\n"
                            + "2. Enter **entry** and **stop-loss** price.\n"
                            + "3. Read the **position size** (coins, units or lots), margin and take-profits at 1:1, 1:2 and 1:3.\n\n"
                            + "**Crypto futures** also shows the estimated **liquidation price** for your leverage (Premium).\n"
                            + "**Forex** uses live rates to convert pip value for any pair, including JPY and crosses.")),

            new Pair("fib", new Pair("Fibonacci & levels",
                    "**Calculator:** enter a swing high and low; get retracements (23.6–78.6%) and extensions (127.2–261.8%).\n"
                            + "- Uptrend: levels = High − (High − Low) × ratio.\n"
                            + "- Downtrend: levels = Low + (High − Low) × ratio.\n\n"
                            + "**Live levels:** pick any instrument for automatic Fibonacci, pivot points and a support/resistance check.")),

            new Pair("strength", new Pair("Currency strength meter",
                    "Measures the 8 major currencies (USD, EUR, GBP, JPY, AUD, NZD, CAD, CHF) across all 28 pairs and scores each from 0 (weakest) to 10 (strongest).\n\n"
                            + "Trend traders pair the **strongest** with the **weakest** currency — the suggested pair appears at the top. "
                            + "Always confirm on the chart and check the calendar for news.")),

            new Pair("funding", new Pair("Funding & OI tracker",
                    "Funding rate, next funding time and open interest for the most active crypto futures.\n"
                            + "- Funding above ~0.05% per 8h = very crowded longs.\n"
                            + "- Negative funding = crowded shorts.\n"
                            + "- OI 24h change shows whether new positions are opening or closing.")),

            new Pair("ai_chart", new Pair("AI chart analyzer",
                    "Upload a screenshot of any chart (from TradingView, your exchange or broker). "
                            + "The AI describes trend, structure, support and resistance, patterns, a possible bias, invalidation level and risk/reward.\n\n"
                            + "Tips: use a clean chart, show the price axis, and mention the pair and timeframe in the note.\n"
                            + "AI can be wrong — treat it as a second opinion, not a signal.\n"
                            + "**Free:** 1 per day (+1 with a short ad). **Premium:** 15/day. **Elite:** 50/day.")),

            new Pair("journal", new Pair("Trading journal",
                    "Record every trade (entry, stop, exit, strategy, emotion, screenshot). The app calculates:\n"
                            + "- win rate, average R, profit factor and P&L,\n"
                            + "- best/worst pair and session,\n"
                            + "- results per strategy and per month,\n"
                            + "- your most common losing patterns.\n\n"
                            + "**Premium:** unlimited trades + AI coaching. **Free:** 20 trades per month. Data stays on your phone.")),

            new Pair("portfolio", new Pair("Portfolio tracker",
                    "Add your crypto holdings (quantity and average buy price) to see live value, profit/loss and allocation. "
                            + "Prices update from the market. Data stays on your phone.\n"
                            + "**Free:** 5 holdings. **Premium:** unlimited.")),

            new Pair("course", new Pair("Orbit Trading Academy",
                    "A complete, readable course on forex, crypto and gold — from candlesticks to risk management — plus a full **Smart Money Concepts (SMC)** module "
                            + "and **Advanced Strategies** (Wyckoff, VCP breakouts, funding & open interest, gold and news playbooks, mean reversion, expectancy maths). "
                            + "Every lesson includes a **live chart from today's market** showing the concept.\n"
                            + "**Free:** see the outline and read the first lesson. **Premium:** every lesson.")),

            new Pair("exchanges", new Pair("Best Exchange / Brokers",
                    "Our recommended partners:\n"
                            + "- **Bitunix** — crypto spot & futures exchange (welcome rewards for new sign-ups).\n"
                            + "- **BingX** — crypto spot, futures & copy trading. Claim up to 900 USDT in bonuses after sign-up and verification.\n"
                            + "- **IC Markets** and **Exness** — forex & gold brokers with MetaTrader 4/5.\n\n"
                            + "**Free Premium / Elite:** if you already trade on one of these platforms through our link, send your exchange UID to our support team "
                            + "(tap the gold button at the top) — we check it and activate your Orbit account free of cost.\n\n"
                            + "Bonus amounts and conditions are set by each platform and can change. "
                            + "Opening your account with these links supports Orbit at no extra cost to you.")),

            new Pair("alerts", new Pair("Alerts",
                    "Get a notification when:\n"
                            + "- price crosses a level, or RSI crosses a level (free),\n"
                            + "- a breakout/breakdown, volume spike or trend change happens (Premium).\n\n"
                            + "Our server checks every alert **every 5 minutes** and sends a notification. An alert fires once when the condition becomes true, then waits for the next change.\n"
                            + "**Free:** 4 alerts. **Premium:** 40. **Elite:** unlimited — an Elite alert that hasn't triggered for 7 days expires automatically, so your list stays tidy.")),

            new Pair("watchlist", new Pair("Watchlist",
                    "Tap ☆ on any instrument to add it here. Your watchlist shows the live score for each one on the selected timeframe.")),

            new Pair("crypto_pay", new Pair("Paying with crypto",
                    "1. Choose the network (USDT BEP20, USDT TRC20 or BTC).\n"
                            + "2. Send **exactly** the amount shown to the address shown — on the **same network**.\n"
                            + "3. Take a screenshot of the completed transfer and copy the **Transaction ID (TxID/hash)** from your wallet or exchange.\n"
                            + "4. Upload both here. Our team verifies the payment on the blockchain and activates your plan — usually within a few hours.\n\n"
                            + "Sending on the wrong network can lose the funds. Questions? Contact support on Telegram.")),

            new Pair("heatmap", new Pair("Market heatmap",
                    "The 24 most-traded coins coloured by their 24h change. Brighter green = stronger gain, brighter red = bigger loss.")),

            new Pair("activity", new Pair("Whale & unusual activity",
                    "Our radar watches the market every 5 minutes and flags what big players are doing:\n"
                            + "- **🐋 Whale buy / sell** — single market orders of **$500K+** (more on the biggest coins), at least $1M in total on one side.\n"
                            + "- **⏳ Getting ready for a big move** — price squeezed into a tight range while volume rises (often right before a breakout), plus hours of quiet one-sided accumulation or distribution.\n"
                            + "- **🟢 Heavy buying / 🔴 heavy selling** — volume 5× normal, $1M+ traded and a real price move (1%+).\n"
                            + "- **🚀 Big moves** on forex, gold, indices and stocks — 15-minute candles 3.5× the normal size closing at the extreme.\n\n"
                            + "Coins with less than $20M daily volume are ignored, so you only get the big, important moves. "
                            + "Tap **⚙️ Choose alerts** to pick buying only, selling only or both, and which alert types notify you.\n"
                            + "- **🆕 New Binance listings.**\n\n"
                            + "**Elite** members see every coin and detail and get these as notifications — switch them on or off with the 🔔 switch "
                            + "at the top of this page. Free and Premium see new listings and a locked preview.\n"
                            + "Treat them as a heads-up, not a signal — wait for price confirmation.")),

            new Pair("best", new Pair("Best Trades",
                    "Every 10 minutes we rank each market — **crypto coins, forex pairs, US stocks, indices, and gold & commodities** — for two styles:\n"
                            + "- **Scalping** — 15M entries confirmed by the 1H trend.\n"
                            + "- **Intraday** — 1H entries confirmed by the 4H trend.\n\n"
                            + "The ranking rewards strong trend scores, agreement between timeframes, healthy volatility (ATR), rising volume and fresh breakouts or EMA crosses "
                            + "— and penalises overstretched RSI.\n"
                            + "Every pick follows the scanner: BUY trades only when the scanner rates the market Bullish, SELL trades only when it is Bearish.\n"
                            + "Each pick shows a suggested entry, a stop loss (1.5 × ATR) and two targets (1.5R and 3R). Always manage your risk.\n\n"
                            + "👑 **Elite section** — Best Trades is available to Elite members only.")),

            new Pair("pair_ai", new Pair("Pair analyzer",
                    "Pick any pair and timeframe and get a full written analysis built from live market data — no image needed:\n"
                            + "- trend & market structure (BOS / CHoCH), chart and candle patterns,\n"
                            + "- support & resistance, Fibonacci retracements,\n"
                            + "- Smart Money Concepts: fair value gaps, order blocks, liquidity and premium/discount zones (Premium),\n"
                            + "- a \"what to watch\" plan and the latest news headlines for that instrument.\n\n"
                            + "Free: 3 per day · Premium: 50 per day · Elite: unlimited.")),

            new Pair("smc", new Pair("Smart Money Concepts",
                    "- **BOS / CHoCH** — break of structure continues the trend; change of character is the first sign of a reversal.\n"
                            + "- **FVG (fair value gap)** — a fast move leaves an imbalance; price often returns to fill it.\n"
                            + "- **Order block** — the last opposite candle before a strong move; often acts as support/resistance on the retest.\n"
                            + "- **Liquidity** — stops rest above equal highs and below equal lows; a sweep that closes back inside often reverses.\n"
                            + "- **Premium / discount** — upper part of the range is \"expensive\" (look for sells), lower part is \"cheap\" (look for buys).")),

            new Pair("brief", new Pair("Market update",
                    "A short summary of BTC, ETH and gold, the overall mood and Bitcoin's nearest 4H support and resistance. "
                            + "You also receive it as a notification twice a day.")),

            new Pair("rewards", new Pair("Rewards & Referral",
                    "Earn **Orbit coins** and swap them for free membership.\n\n"
                            + "**How to earn**\n"
                            + "- **Invite friends** — share your code. When a friend signs up with it and comes back on another day, you get **+100 coins** "
                            + "(your friend gets a welcome bonus too).\n"
                            + "- **Spin & Earn** (free members) — up to 30 spins a day, each unlocked by one short video ad.\n"
                            + "- **Gifts** — friends can send you their coins.\n\n"
                            + "**What coins are worth**\n"
                            + "- **5,000 coins = 1 month Premium** (about 50 friends)\n"
                            + "- **10,000 coins = 1 month Elite** (about 100 friends)\n\n"
                            + "Tap Convert: the coins are reserved and our team activates the plan "
                            + "(usually within a few hours). If a request is rejected, the coins come back. "
                            + "Questions? t.me/OrbitHelpDesk\n\n"
                            + "**Gift coins:** don't need them? Enter a friend's Orbit account email and the amount (minimum 100) "
                            + "— they can convert them.\n"
                            + "Fake accounts, self-referrals or ad abuse = coins removed.")),

            new Pair("spin", new Pair("Spin, Play & Earn",
                    "For **everyone** (Free, Premium and Elite): tap **Watch ad & SPIN**, watch one short video ad and the wheel spins. "
                            + "The prize is added to your coins straight away.\n\n"
                            + "- Up to **30 spins a day** (resets at 00:00 UTC), a few seconds between spins.\n"
                            + "- Prizes from 2 to 250 coins — small prizes are common, big ones are rare.\n"
                            + "- Collect **5,000 coins for 1 month Premium** or **10,000 for 1 month Elite** "
                            + "and convert them in Rewards & Referral — or contact our support team on Telegram: t.me/OrbitHelpDesk.\n\n"
                            + "The ad has to finish to unlock the spin. If no ad is available, wait a minute and try again.")),

            new Pair("crypto_hours", new Pair("Crypto peak hours",
                    "Crypto trades 24/7, but **volume is not the same every hour**. These bars show the average traded volume of BTC and ETH for every **UTC/GMT hour** over the last 30 days (Binance):\n"
                            + "- 🟢 **High** — the 8 busiest hours: bigger moves, tighter spreads, cleaner breakouts.\n"
                            + "- 🟡 **Medium** — normal activity.\n"
                            + "- 🔴 **Low** — the quietest hours: thin order books, fake breakouts and stop hunts are more common.\n\n"
                            + "**Time line:** drag the slider or slide your finger across the bars to see the exact numbers for any hour; tap **Back to now** to return to the live time. The forex market hours below work the same way."))
    });
}
