/*
 * Holds two untyped slots, primary and secondary, whose contents are set by the constructor and
 * cast by each interface method to the types it needs. One setup parses WebVTT text and its STYLE
 * blocks into cues. Others wrap a parser, reader, data source or menu listener and add a Context
 * or stream-key list. Others remap load events by window and period before posting them to a
 * handler, or report fetch results only while the request is still active. Methods must match how
 * the holder was built, because a slot holding another type makes the cast throw
 * ClassCastException.
 */
package subtitle.webvtt;

import app.media.AudioSinkBuilder;
import app.media.DeleteFileTask;
import app.media.LoadErrorTask;
import app.media.LoadInfo;
import app.media.PeriodId;
import app.media.TrackInfo;

import app.audio.AudioCapabilitiesProvider;
import app.audio.AudioOutput;
import app.audio.SuccessHandler;

import codec.AsyncCodecBridge;
import codec.BrowserContext;
import codec.CodecBridge;
import codec.CodecConfig;
import codec.CodecFactory;
import codec.ThreadSupplier;

import app.sort.PlaylistParser;

import app.path.PathSourceProvider;
import app.path.PathReader;
import app.path.SleepRecord;
import app.path.ConsentController;
import app.path.PathData;

import renderer.ResourceType;

import subtitle.ActivityDao;
import subtitle.AdRequest2;
import text.CueGroup;

import vtt.AdBindingHolder;
import vtt.AdController2;
import vtt.AppHolder;
import vtt.CueInfo;
import vtt.CueParser;
import vtt.HeaderValidator;

import emoji.MatchCallback;
import emoji.EmojiData;
import emoji.GlyphSpan;
import emoji.SpanHolder;

import playlist.BaseWatchSupport;
import playlist.FilterablePlaylist;
import playlist.ParserFactory;
import playlist.PatternHolder;

import text.AnimationEndRunnable;

import ProgressApi.AppContext2;
import ProgressApi.ObjectAnimator2;
import ProgressApi.WeeklySleepFragment;

import dispatch.Transport;

import app.engine.CacheKey;
import app.engine.DataFetchCallback;
import app.engine.EngineJob;
import app.engine.RunReason;
import app.engine.SleepHistoryFragment;
import app.engine.SourceGenerator;

import app.base.YearlySleepFragment;

import processing.FilterHost;

import image.ImageDecoderFactory;
import image.ImageTrackRenderer;

import metadata.MetadataTrackRenderer;

import video.VideoTrackRenderer;

import datasource.BaseSourceFactory;
import datasource.ContextSource;
import datasource.Source;
import datasource.SourceFactory;

import util.MimeTypeUtil;
import util.SubtitleParsers;

import adapter.SyncCodecBridge;

import mediacodec.CodecHandle;

import loader.FetchRequest;

import key.SourceKey;

import slots.SlotScanner;

import failure.MalformedInput;

import errors.Unreachable;

import check.Checks;

import hu.selronia.tibowa.db.AppDatabase2;

import android.content.Context;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Trace;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Menu;
import android.view.ViewGroup;

import androidx.appcompat.app.k_2;
import androidx.cardview.widget.CardView;
import androidx.collection.m_2;
import androidx.collection.n_2;
import androidx.collection.v_2;
import androidx.compose.runtime.q1_2;
import androidx.compose.ui.node.a_2;
import androidx.compose.ui.node.b_2;
import androidx.compose.ui.node.t_2;
import androidx.compose.ui.node.z_2;
import androidx.compose.ui.nul;
import androidx.core.view.a0;
import androidx.media3.common.ParserException;
import androidx.media3.exoplayer.w;
import androidx.media3.exoplayer.x_2;

import com.google.common.base.Ascii;
import com.google.common.base.Charsets;

import media.player.PlaybackMarker;

import json.writer.BandUuids;
import json.writer.CssColors;
import json.writer.ParsableBytes;
import json.writer.Platform;
import json.writer.Sink;

import io.sentry.i_2;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import actionmode.ConnectionConfig;
import actionmode.ConsentUpdateFallbackListener;

public final class DynamicHolder implements CodecFactory, PathSourceProvider, PlaylistParser, AdRequest2, MatchCallback, ParserFactory, Transport, com.bumptech.glide.load.data.DataFetcher.DataCallback, SourceFactory, ConsentUpdateFallbackListener, androidx.compose.ui.graphics.e_2, DeleteFileTask, PlaybackMarker {
   /**
    * The first slot. Its runtime type comes from the constructor, and every method casts it
    * without checking.
    */
   public Object primary;
   /**
    * The second slot. It is cast in the same unchecked way, so it must match the methods the
    * holder will receive.
    */
   public Object secondary;

   /**
    * Fills the slots by type code; the boolean is not read. Codes 17, 19, 20, 24 and 25 get the
    * contents listed below. Any other code gets the WebVTT state that parse casts: a ParsableBytes
    * buffer in primary and an AdBindingHolder CSS parser in secondary.
    */
   public DynamicHolder(int type, boolean unused) {
      switch (type) {
         case 17:
            this.primary = androidx.compose.runtime.com2_2.synchronized_(Boolean.FALSE);
            return;
         case 19:
            this.primary = new LinkedHashMap<>();
            this.secondary = new LinkedHashMap<>();
            return;
         case 20:
            this.primary = new n_2();
            this.secondary = new n_2();
            return;
         case 24:
            this.primary = new androidx.compose.runtime.collection.com5_2(new z_2[16]);
            return;
         case 25:
            this.primary = new androidx.compose.runtime.collection.com5_2(new Reference[16]);
            this.secondary = new ReferenceQueue<>();
            return;
         // Every unlisted code lands here, which makes this the setup parse depends on.
         default:
            this.primary = new ParsableBytes();
            this.secondary = new AdBindingHolder();
            return;
      }
   }

   /**
    * Codes 14 and 27 get dedicated slot contents in initForType. Any other code stores the
    * application context with a fresh PathData, just as initWithUpstream does.
    */
   public DynamicHolder(Context context, int type) {
      this.initForType(context, type);
   }

   public DynamicHolder(Context context, PathData upstream) {
      this.initWithUpstream(context, upstream);
   }

   /**
    * Runs the code-17 setup first so that primary is filled, then sets secondary from the same
    * call on value. The second call's result is discarded.
    */
   public DynamicHolder(Object value) {
      this(17, false);
      this.secondary = androidx.compose.runtime.com2_2.synchronized_(value);
      androidx.compose.runtime.com2_2.synchronized_(value);
   }

   /**
    * A plain pair. The parser and reader wrappers use it with the wrapped object in primary and
    * the extra data in secondary.
    */
   public DynamicHolder(Object first, Object second) {
      this.primary = first;
      this.secondary = second;
   }

   /**
    * Same as the two-argument constructor with the arguments in reverse order. The boolean only
    * selects this overload.
    */
   public DynamicHolder(Object second, Object first, boolean swapped) {
      this.secondary = second;
      this.primary = first;
   }

   /**
    * Leaves both slots null. onMatch creates its SpanHolder in primary on first use, and while_
    * creates its layer list the same way.
    */
   public DynamicHolder() {
   }

   /**
    * Works only on nodes whose M is positive. For those it may run the flag walk over the chain
    * starting at D.private__2, then clears L and recurses into every child. Recursion depth
    * therefore follows tree depth.
    */
   public static void refreshNodeTree(z_2 node) {
      if (node.M > 0) {
         t_2 state = node.E.extends_;
         t_2 idle = t_2.Idle;
         int index = 0;
         // The flag walk runs only when the state equals t_2.Idle, the three checks are false and
         // else_ is true. Otherwise the node still gets L cleared and its children visited.
         if (state == idle && !node.strictfp_() && !node.volatile_() && !node.N && node.else_()) {
            nul head = node.D.private__2;
            // 0x100 is the same mask as the 256 passed to implements_ below. The chain is entered
            // only when the head's d field carries it.
            if ((head.d & 0x100) != 0) {
               // Follows f links. The loop stops at null, or at the check at the end of the body
               // once the current head's d field lacks the bit.
               for (; head != null; head = head.f) {
                  if ((head.c & 0x100) != 0) {
                     nul current = head;
                     androidx.compose.runtime.collection.com5_2 stack = null;
                     // Walk the delegated nodes, collecting branches that carry the flag.
                     while (current != null) {
                        // e_2 entries are handled directly. a_2 entries carrying the bit have
                        // their flagged children explored instead.
                        if (current instanceof androidx.compose.ui.node.e_2) {
                           androidx.compose.ui.node.e_2 target = (androidx.compose.ui.node.e_2) current;
                           target.i(b_2.implements_(target, 256));
                        } else if ((current.c & 0x100) != 0 && current instanceof a_2) {
                           nul child = ((a_2) current).p;
                           int matched = 0;
                           for (; child != null; child = child.f) {
                              if ((child.c & 0x100) != 0) {
                                 // The first flagged child replaces current in place, so no stack
                                 // is built for a single branch. From the second one on, both the
                                 // pending current and the child are pushed. Example: children A
                                 // (flagged), B (not flagged), C (flagged) give current A, then at
                                 // C push A and C and set current to null.
                                 if (++matched == 1) {
                                    current = child;
                                 } else {
                                    if (stack == null) {
                                       stack = new androidx.compose.runtime.collection.com5_2(new nul[16]);
                                    }
                                    if (current != null) {
                                       stack.default_(current);
                                       current = null;
                                    }
                                    stack.default_(child);
                                 }
                              }
                           }
                           // With exactly one flagged child the walk continues into it without
                           // popping.
                           if (matched == 1) {
                              continue;
                           }
                        }
                        // Takes the next pending entry from the stack. The inner walk ends once
                        // this yields null.
                        current = b_2.super_(stack);
                     }
                  }
                  if ((head.d & 0x100) == 0) {
                     break;
                  }
               }
            }
         }
         // L is cleared for every node with positive M, whether or not the flag walk ran.
         node.L = false;
         androidx.compose.runtime.collection.com5_2 children = node.const_();
         Object[] items = children.final_;
         int count = children.c;
         for (; index < count; index++) {
            refreshNodeTree((z_2) items[index]);
         }
      }
   }

   /**
    * Asks the view group held by secondary to reapply window insets, then returns the wrapped
    * listener's answer unchanged.
    */
   @Override
   public boolean onPrepare(ConnectionConfig mode, Menu menu) {
      ViewGroup group = ((k_2) this.secondary).A;
      WeakHashMap viewCache = a0.throws_;
      group.requestApplyInsets();
      return ((ConsentUpdateFallbackListener) this.primary).onPrepare(mode, menu);
   }

   /**
    * Wraps each created parser with the same secondary list, so every parser made here applies the
    * stream-key filtering done in parsePlaylist.
    */
   @Override
   public PlaylistParser createParser(BaseWatchSupport multivariant, PatternHolder previous) {
      return new DynamicHolder(((ParserFactory) this.primary).createParser(multivariant, previous), (List) this.secondary);
   }

   /**
    * Reads a WebVTT document from data between offset and offset + length. It validates the header
    * and skips the rest of the header block, then classifies each following block and dispatches
    * on its type. Style rules are collected into definedStyles and cues into a list, which is
    * handed on at end of input. Requires the default-code setup, so primary holds the buffer and
    * secondary the CSS parser.
    */
   @Override
   public void parse(byte[] data, int offset, int length, ActivityDao options, Sink output) {
      ParsableBytes buffer = (ParsableBytes) this.primary;
      // The limit is set before the position. Example: offset 10 and length 50 make the buffer
      // read bytes 10 to 59 only.
      buffer.reset(data, offset + length);
      buffer.setPosition(offset);
      // Collects the rules of every STYLE block. The list is given to each cue parse, so a cue
      // sees only the styles defined before it.
      ArrayList definedStyles = new ArrayList<>();
      try {
         HeaderValidator.validateHeader(buffer);
      } catch (ParserException e) {
         // A bad header is reported through i_2.private__2, and the method returns without passing
         // anything to output.
         i_2.private__2(e);
         return;
      }
      // Skip the rest of the header block.
      while (!TextUtils.isEmpty(buffer.readLine(Charsets.UTF_8))) {}
      ArrayList cues = new ArrayList<>();
      while (true) {
         // Block types: 0 end of input, 1 comment, 2 style, 3 cue.
         int blockStart = 0;
         int blockType = -1;
         while (blockType == -1) {
            // The block start is remembered so that, after peeking one line to classify the block,
            // each handler rereads from the block's first line.
            blockStart = buffer.position;
            String line = buffer.readLine(Charsets.UTF_8);
            // A null line means the input is exhausted; it is not a blank line.
            if (line == null) {
               blockType = 0;
               continue;
            }
            if ("STYLE".equals(line)) {
               blockType = 2;
               continue;
            }
            if (line.startsWith("NOTE")) {
               blockType = 1;
               continue;
            }
            // Any other line, blank ones included, is tried as a cue; a block that does not parse
            // as a cue is dropped.
            blockType = 3;
         }
         buffer.setPosition(blockStart);
         // At end of input the cues gathered so far, wrapped in an AdController2, go with options
         // and output to com4_2.g. This is the only normal exit.
         if (blockType == 0) {
            com.bumptech.glide.com4_2.g(new AdController2(cues, 0), options, output);
            return;
         }
         // A NOTE block is skipped up to and including the next empty line.
         if (blockType == 1) {
            while (!TextUtils.isEmpty(buffer.readLine(Charsets.UTF_8))) {}
            continue;
         }
         if (blockType == 2) {
            // STYLE is accepted only while no cue has been parsed yet; a later one reaches
            // MalformedInput.raise.
            if (cues.isEmpty()) {
               // Consumes the STYLE line itself before the rules are read.
               buffer.readLine(Charsets.UTF_8);
               AdBindingHolder cssParser = (AdBindingHolder) this.secondary;
               ParsableBytes styleBuffer = cssParser.buffer;
               StringBuilder tokenBuilder = cssParser.builder;
               tokenBuilder.setLength(0);
               // styleBuffer is pointed at the same bytes, from the first rule line up to the end
               // of the block. Example: STYLE at position 100 makes styleStart 106, and the limit
               // is where the main buffer sits after the blank line. The main buffer has already
               // moved past the block, so rule parsing cannot disturb it.
               int styleStart = buffer.position;
               while (!TextUtils.isEmpty(buffer.readLine(Charsets.UTF_8))) {}
               styleBuffer.reset(buffer.data, buffer.position);
               styleBuffer.setPosition(styleStart);
               ArrayList styles = new ArrayList<>();
               // Each pass reads one rule of the form ::cue, an optional parenthesised selector,
               // and a braced block. The loop ends at the first text that does not start that way;
               // rules already read are kept.
               while (true) {
                  AdBindingHolder.skipWhitespace(styleBuffer);
                  String selector;
                  // readString takes the five bytes whether or not they match, so a non-matching
                  // rule ends the loop with its start consumed.
                  if (styleBuffer.bytesLeft() >= 5 && "::cue".equals(styleBuffer.readString(5, Charsets.UTF_8))) {
                     int selectorStart = styleBuffer.position;
                     String openToken = AdBindingHolder.nextToken(styleBuffer, tokenBuilder);
                     if (openToken != null) {
                        // A bare "::cue {" means an empty selector that matches any cue. The
                        // position is rewound so that the brace is read again by the check below.
                        if ("{".equals(openToken)) {
                           styleBuffer.setPosition(selectorStart);
                           selector = "";
                        } else {
                           // Scans forward to the first ')', then steps back one byte so that the
                           // selector text excludes it. Example: "::cue(#id.a)" yields "#id.a".
                           // The ')' must then come back as the next token, or the selector is
                           // rejected.
                           if ("(".equals(openToken)) {
                              int position = styleBuffer.position;
                              int limit = styleBuffer.limit;
                              boolean closed = false;
                              while (position < limit && !closed) {
                                 closed = (char) styleBuffer.data[position++] == ')';
                              }
                              position--;
                              selector = styleBuffer.readString(position - styleBuffer.position, Charsets.UTF_8).trim();
                           } else {
                              selector = null;
                           }
                           if (!")".equals(AdBindingHolder.nextToken(styleBuffer, tokenBuilder))) {
                              selector = null;
                           }
                        }
                     } else {
                        selector = null;
                     }
                  } else {
                     selector = null;
                  }
                  // A rejected selector or a missing '{' ends style parsing for this block; the
                  // remaining rule text is simply dropped.
                  if (selector == null || !"{".equals(AdBindingHolder.nextToken(styleBuffer, tokenBuilder))) {
                     break;
                  }
                  // Starts from a blank style. The value -1 marks an attribute that this rule did
                  // not set; the declarations below only raise it to 1, or to 1, 2 or 3 for ruby
                  // position and size unit.
                  AppHolder style = new AppHolder();
                  style.targetId = "";
                  style.targetTag = "";
                  style.targetClasses = Collections.EMPTY_SET;
                  style.targetVoice = "";
                  style.fontFamily = null;
                  style.hasFontColor = false;
                  style.hasBackgroundColor = false;
                  style.linethrough = -1;
                  style.underline = -1;
                  style.bold = -1;
                  style.italic = -1;
                  style.fontSizeUnit = -1;
                  style.rubyPosition = -1;
                  style.combineUpright = false;
                  // A non-empty selector is split into voice, tag, id and classes; an empty one
                  // leaves all four targets empty.
                  if (!"".equals(selector)) {
                     // 91 is '['
                     int voiceStart = selector.indexOf(91);
                     if (voiceStart != -1) {
                        // The bracketed tail is matched against VOICE_PATTERN, and group 1 becomes
                        // the target voice. The tail is cut off the selector whether or not it
                        // matches.
                        Matcher voiceMatcher = AdBindingHolder.VOICE_PATTERN.matcher(selector.substring(voiceStart));
                        if (voiceMatcher.matches()) {
                           style.targetVoice = voiceMatcher.group(1);
                        }
                        selector = selector.substring(0, voiceStart);
                     }
                     int sdkLevel = Platform.SDK_LEVEL;
                     // The limit of -1 keeps trailing empty pieces. Example: "c#x.a.b" gives tag
                     // c, id x and classes {a, b}, while "c.a." also puts an empty class into the
                     // set.
                     String[] parts = selector.split("\\.", -1);
                     String tagAndId = parts[0];
                     // 35 is '#'
                     int idStart = tagAndId.indexOf(35);
                     if (idStart != -1) {
                        style.targetTag = tagAndId.substring(0, idStart);
                        idStart++;
                        style.targetId = tagAndId.substring(idStart);
                     } else {
                        style.targetTag = tagAndId;
                     }
                     if (parts.length > 1) {
                        int end = parts.length;
                        // end equals parts.length, so this check always passes.
                        BandUuids.checkArgument(end <= parts.length);
                        String[] classes = Arrays.copyOfRange(parts, 1, end);
                        style.targetClasses = new HashSet<>(Arrays.asList(classes));
                     }
                  }
                  // Reads declarations until the '}' that closes the rule, or until the data runs
                  // out.
                  boolean blockEnd = false;
                  String token = null;
                  while (!blockEnd) {
                     // A token is only peeked. Unless it closes the block, the position is rewound
                     // and the property name is read from the same spot.
                     int tokenStart = styleBuffer.position;
                     token = AdBindingHolder.nextToken(styleBuffer, tokenBuilder);
                     blockEnd = token == null || "}".equals(token);
                     if (!blockEnd) {
                        styleBuffer.setPosition(tokenStart);
                        AdBindingHolder.skipWhitespace(styleBuffer);
                        String property = AdBindingHolder.readIdentifier(styleBuffer, tokenBuilder);
                        // A declaration needs a non-empty identifier followed by ':'. Otherwise
                        // nothing is applied, and the next pass continues from where reading
                        // stopped.
                        if (!"".equals(property) && ":".equals(AdBindingHolder.nextToken(styleBuffer, tokenBuilder))) {
                           AdBindingHolder.skipWhitespace(styleBuffer);
                           StringBuilder valueBuilder = new StringBuilder();
                           boolean valueDone = false;
                           // The value is built by appending tokens until ';' or '}'. That
                           // terminator is rewound so it is read again below. If the data ends
                           // first, the value is null.
                           while (true) {
                              String value;
                              if (!valueDone) {
                                 int valueTokenStart = styleBuffer.position;
                                 String valueToken = AdBindingHolder.nextToken(styleBuffer, tokenBuilder);
                                 if (valueToken != null) {
                                    if (!"}".equals(valueToken) && !";".equals(valueToken)) {
                                       valueBuilder.append(valueToken);
                                       continue;
                                    }
                                    styleBuffer.setPosition(valueTokenStart);
                                    valueDone = true;
                                    continue;
                                 }
                                 value = null;
                              } else {
                                 value = valueBuilder.toString();
                              }
                              // Missing or empty values are ignored.
                              if (value != null && !"".equals(value)) {
                                 int terminatorStart = styleBuffer.position;
                                 String terminator = AdBindingHolder.nextToken(styleBuffer, tokenBuilder);
                                 // Only ';' or '}' may end a value; anything else discards the
                                 // declaration. A '}' is rewound so that the outer loop sees it
                                 // and closes the rule.
                                 if (!";".equals(terminator)) {
                                    if (!"}".equals(terminator)) {
                                       break;
                                    }
                                    styleBuffer.setPosition(terminatorStart);
                                 }
                                 if ("color".equals(property)) {
                                    // The value goes to CssColors.parse with true as its second
                                    // argument; background-color below is handled the same way.
                                    style.fontColor = CssColors.parse(value, true);
                                    style.hasFontColor = true;
                                    break;
                                 }
                                 if ("background-color".equals(property)) {
                                    style.backgroundColor = CssColors.parse(value, true);
                                    style.hasBackgroundColor = true;
                                    break;
                                 }
                                 // "over" sets 1 and "under" sets 2. Any other value leaves the
                                 // earlier setting.
                                 if ("ruby-position".equals(property)) {
                                    if ("over".equals(value)) {
                                       style.rubyPosition = 1;
                                       break;
                                    }
                                    if ("under".equals(value)) {
                                       style.rubyPosition = 2;
                                    }
                                    break;
                                 }
                                 if ("text-combine-upright".equals(property)) {
                                    // Enabled for "all" or for any value starting with "digits",
                                    // such as "digits 2".
                                    style.combineUpright = "all".equals(value) || value.startsWith("digits");
                                    break;
                                 }
                                 if ("text-decoration".equals(property)) {
                                    // Only "underline" sets a flag; other decorations leave it at
                                    // -1.
                                    if ("underline".equals(value)) {
                                       style.underline = 1;
                                    }
                                    break;
                                 }
                                 if ("font-family".equals(property)) {
                                    style.fontFamily = Ascii.toLowerCase(value);
                                    break;
                                 }
                                 if ("font-weight".equals(property)) {
                                    if ("bold".equals(value)) {
                                       style.bold = 1;
                                    }
                                    break;
                                 }
                                 if ("font-style".equals(property)) {
                                    if ("italic".equals(value)) {
                                       style.italic = 1;
                                    }
                                    break;
                                 }
                                 if ("font-size".equals(property)) {
                                    // The value is lowercased before matching. Group 1 is the
                                    // number and group 2 the unit. Example: "1.5EM" gives unit
                                    // code 2 and size 1.5, while a value that does not match logs
                                    // a warning and leaves the size unset.
                                    Matcher sizeMatcher = AdBindingHolder.FONT_SIZE_PATTERN.matcher(Ascii.toLowerCase(value));
                                    if (!sizeMatcher.matches()) {
                                       BandUuids.warn("WebvttCssParser", "Invalid font-size: '" + value + "'.");
                                       break;
                                    }
                                    String unit = sizeMatcher.group(2);
                                    switch (unit) {
                                       case "%":
                                          style.fontSizeUnit = 3;
                                          break;
                                       case "em":
                                          style.fontSizeUnit = 2;
                                          break;
                                       case "px":
                                          style.fontSizeUnit = 1;
                                          break;
                                       default:
                                          // A unit other than the three above reaches
                                          // Unreachable.fail and then leaves parse altogether.
                                          Unreachable.fail();
                                          return;
                                    }
                                    String size = sizeMatcher.group(1);
                                    style.fontSize = Float.parseFloat(size);
                                 }
                              }
                              break;
                           }
                        }
                     }
                  }
                  // Only a rule closed by '}' is kept; a rule cut off by the end of the data is
                  // dropped.
                  if ("}".equals(token)) {
                     styles.add(style);
                  }
               }
               definedStyles.addAll(styles);
               continue;
            }
            // Raised for a STYLE block that appears once cues is non-empty.
            MalformedInput.raise("A style block was found after the first cue.");
            return;
         }
         if (blockType == 3) {
            Pattern headerPattern = CueParser.CUE_HEADER_PATTERN;
            Charset charset = Charsets.UTF_8;
            String firstLine = buffer.readLine(charset);
            CueInfo cue;
            if (firstLine == null) {
               cue = null;
            } else {
               Pattern pattern = CueParser.CUE_HEADER_PATTERN;
               Matcher matcher = pattern.matcher(firstLine);
               // If the first line is a timing header, the cue has no id. Otherwise the first line
               // is taken as the id, and the second line must be the header.
               if (matcher.matches()) {
                  cue = CueParser.parseCue(null, matcher, buffer, definedStyles);
               } else {
                  cue = null;
                  String secondLine = buffer.readLine(charset);
                  if (secondLine != null) {
                     Matcher idMatcher = pattern.matcher(secondLine);
                     if (idMatcher.matches()) {
                        cue = CueParser.parseCue(firstLine.trim(), idMatcher, buffer, definedStyles);
                     }
                  }
               }
            }
            // Lines that fit neither layout have already been consumed, so that block yields no
            // cue and parsing goes on.
            if (cue != null) {
               cues.add(cue);
            }
         }
      }
   }

   /**
    * Maps a child event into the parent's terms. The period is looked up by sequenceNumber in
    * holder.extends_, and its uid is replaced by the pair of holder.default_ and the original uid.
    * The window index is shifted by holder.finally_; for example, window 2 with finally_ 3 gives
    * 5. A null periodId passes through as null. A period that is not in the list makes the method
    * return null, and callers then drop the event.
    */
   public Pair resolveEventTarget(int windowIndex, PeriodId periodId) {
      androidx.media3.exoplayer.z_2 holder = (androidx.media3.exoplayer.z_2) this.primary;
      PeriodId resolved = null;
      if (periodId != null) {
         int index = 0;
         while (true) {
            if (index < holder.extends_.size()) {
               if (((PeriodId) holder.extends_.get(index)).sequenceNumber != periodId.sequenceNumber) {
                  index++;
                  continue;
               }
               Object periodUid = periodId.periodUid;
               Object childUid = holder.default_;
               int unusedField = androidx.media3.exoplayer.f0_2.abstract_;
               resolved = periodId.withPeriodUid(Pair.create(childUid, periodUid));
            } else {
               resolved = null;
            }
            if (resolved == null) {
               return null;
            }
            break;
         }
      }
      return Pair.create(windowIndex + holder.finally_, resolved);
   }

   /**
    * Passes each tracked layer to import_, which forwards it to the graphics context in secondary,
    * and then calls package__2 on the list. Does nothing when while_ has never created a list.
    */
   public void clear() {
      m_2 layers = (m_2) this.primary;
      if (layers != null) {
         Object[] content = layers.throws_;
         int size = layers.default_;
         for (int i = 0; i < size; i++) {
            this.import_((androidx.compose.ui.graphics.layer.com3_2) content[i]);
         }
         layers.package__2();
      }
   }

   public void clearCardEdgePadding(int left, int top, int right, int bottom) {
      CardView card = (CardView) this.secondary;
      // The raw insets are stored as the card's shadow bounds, while the card receives them added to
      // its content padding. For example, left 4 with padding.left 2 gives 6.
      androidx.cardview.widget.CardPadding.shadowBounds(card).set(left, top, right, bottom);
      // The served CardView sets its padding (these insets plus its content padding) only itself.
      androidx.cardview.widget.CardPadding.applyPadding(card);
   }

   /**
    * Resolves the request through the AppContext2 in secondary and merges the result into the
    * fragment held in primary.
    */
   public void createCodec(ObjectAnimator2 request) {
      WeeklySleepFragment result = ((AppContext2) this.secondary).resolve(request);
      ((WeeklySleepFragment) this.primary).merge(result);
   }

   /**
    * Reports the failure only if the generator's active request is still this same request object;
    * stale callbacks from replaced requests are ignored.
    */
   @Override
   public void onLoadFailed(Exception e) {
      SourceGenerator generator = (SourceGenerator) this.secondary;
      FetchRequest request = (FetchRequest) this.primary;
      FetchRequest active = generator.activeRequest;
      if (active != null && active == request) {
         SourceGenerator current = (SourceGenerator) this.secondary;
         FetchRequest currentRequest = (FetchRequest) this.primary;
         DataFetchCallback callback = current.callback;
         CacheKey originalKey = current.originalKey;
         com.bumptech.glide.load.data.DataFetcher fetcher = currentRequest.fetcher;
         callback.onFetchFailed(originalKey, e, fetcher, fetcher.getDataSource());
      }
   }

   @Override
   public PathReader createReader() {
      // Keeps the stored application context with the reader created by the upstream PathData.
      return new ConsentController((Context) this.primary, ((PathData) this.secondary).createReader());
   }

   @Override
   public Source createDataSource() {
      // Same pattern as createReader, with the data source created by the upstream factory.
      return new ContextSource((Context) this.primary, ((BaseSourceFactory) this.secondary).createDataSource());
   }

   @Override
   public PlaylistParser createPlaylistParser() {
      // Like createParser, so playlists from this parser are filtered with the same list.
      return new DynamicHolder(((ParserFactory) this.primary).createPlaylistParser(), (List) this.secondary);
   }

   @Override
   public FilterablePlaylist parsePlaylist(Uri uri, SleepRecord input) {
      FilterablePlaylist playlist = ((PlaylistParser) this.primary).parsePlaylist(uri, input);
      List streamKeys = (List) this.secondary;
      // A null or empty key list returns the parsed playlist unchanged; otherwise a copy
      // restricted to those keys is returned.
      return streamKeys != null && !streamKeys.isEmpty() ? (FilterablePlaylist) playlist.copy(streamKeys) : playlist;
   }

   @Override
   public boolean onCreate(ConnectionConfig mode, Menu menu) {
      return ((ConsentUpdateFallbackListener) this.primary).onCreate(mode, menu);
   }

   /**
    * The wrapped listener is told first, and the delegate in secondary is updated afterwards. Any
    * earlier animation handle in y is passed to default_ before a new one replaces it. The
    * finished mode u is handed to onSupportActionModeFinished before u is cleared, and insets are
    * then requested again.
    */
   @Override
   public void onDestroy(ConnectionConfig mode) {
      ((ConsentUpdateFallbackListener) this.primary).onDestroy(mode);
      k_2 delegate = (k_2) this.secondary;
      if (delegate.w != null) {
         delegate.l.getDecorView().removeCallbacks(delegate.x);
      }
      if (delegate.v != null) {
         androidx.core.view.h0_2 running = delegate.y;
         if (running != null) {
            running.default_();
         }
         androidx.core.view.h0_2 fadeOut = a0.default_(delegate.v);
         fadeOut.throws_(0.0F);
         delegate.y = fadeOut;
         fadeOut.finally_(new androidx.appcompat.app.a_2(this, 2));
      }
      ((androidx.appcompat.app.lpt6) delegate.n).onSupportActionModeFinished(delegate.u);
      delegate.u = null;
      ViewGroup group = delegate.A;
      WeakHashMap viewCache = a0.throws_;
      group.requestApplyInsets();
      delegate.this_();
   }

   @Override
   public boolean onItemClicked(ConnectionConfig mode, YearlySleepFragment item) {
      return ((ConsentUpdateFallbackListener) this.primary).onItemClicked(mode, item);
   }

   @Override
   public Object getResult() {
      // Returns the SpanHolder that onMatch filled, or null if no match produced a span.
      return (SpanHolder) this.primary;
   }

   /**
    * Builds the renderer array in a fixed order: video, audio, text, metadata, ResourceType, then
    * image. Each renderer's index is therefore fixed. It needs the Context in primary and the
    * BrowserContext in secondary.
    */
   public androidx.media3.exoplayer.com4_2[] createRenderers(Handler handler, androidx.media3.exoplayer.c_2 videoListener, androidx.media3.exoplayer.c_2 audioListener, androidx.media3.exoplayer.c_2 textOutput, androidx.media3.exoplayer.c_2 metadataOutput) {
      ArrayList renderers = new ArrayList<>();
      Context context = (Context) this.primary;
      BrowserContext selector = (BrowserContext) this.secondary;
      renderers.add(new VideoTrackRenderer(context, selector, handler, videoListener));
      AudioSinkBuilder sinkBuilder = new AudioSinkBuilder(context);
      // The builder is new here, so this check passes. Marking it as built guards against a second
      // build of the same builder.
      BandUuids.checkState(!sinkBuilder.built);
      sinkBuilder.built = true;
      // Fills the defaults the caller did not set: an empty processor chain and a capabilities
      // provider for this context.
      if (sinkBuilder.processorChain == null) {
         sinkBuilder.processorChain = new AppDatabase2(new FilterHost[0]);
      }
      if (sinkBuilder.capabilitiesProvider == null) {
         sinkBuilder.capabilitiesProvider = new AudioCapabilitiesProvider(context);
      }
      AudioOutput audioOutput = new AudioOutput(sinkBuilder);
      Context appContext = (Context) this.primary;
      renderers.add(new SuccessHandler(appContext, selector, handler, audioListener, audioOutput));
      // The text and metadata renderers use the looper of the handler that was passed in.
      Looper textLooper = handler.getLooper();
      renderers.add(new AnimationEndRunnable(textOutput, textLooper));
      Looper metadataLooper = handler.getLooper();
      renderers.add(new MetadataTrackRenderer(metadataOutput, metadataLooper));
      renderers.add(new ResourceType());
      renderers.add(new ImageTrackRenderer(ImageDecoderFactory.DEFAULT));
      return (androidx.media3.exoplayer.com4_2[]) renderers.toArray(new androidx.media3.exoplayer.com4_2[0]);
   }

   @Override
   public void import_(androidx.compose.ui.graphics.layer.com3_2 layer) {
      androidx.compose.ui.graphics.e_2 graphicsContext = (androidx.compose.ui.graphics.e_2) this.secondary;
      // With no graphics context stored, releasing a layer does nothing.
      if (graphicsContext != null) {
         graphicsContext.import_(layer);
      }
   }

   @Override
   public void onLoadStarted(int windowIndex, PeriodId periodId, LoadInfo loadInfo, TrackInfo trackInfo) {
      // Dropped when resolveEventTarget returns null. Otherwise an x_2 task is posted to the
      // handler; the last argument is 0 here, 1 for completed and 2 for canceled.
      Pair target = this.resolveEventTarget(windowIndex, periodId);
      if (target != null) {
         ((androidx.media3.exoplayer.a0) this.secondary).abstract_.post(new x_2(this, target, loadInfo, trackInfo, 0));
      }
   }

   @Override
   public void onLoadCanceled(int windowIndex, PeriodId periodId, LoadInfo loadInfo, TrackInfo trackInfo) {
      Pair target = this.resolveEventTarget(windowIndex, periodId);
      if (target != null) {
         ((androidx.media3.exoplayer.a0) this.secondary).abstract_.post(new x_2(this, target, loadInfo, trackInfo, 2));
      }
   }

   @Override
   public void onDataReady(Object data) {
      // Like onLoadFailed, this acts only while this request is still the generator's active one.
      SourceGenerator generator = (SourceGenerator) this.secondary;
      FetchRequest request = (FetchRequest) this.primary;
      FetchRequest active = generator.activeRequest;
      if (active != null && active == request) {
         SourceGenerator current = (SourceGenerator) this.secondary;
         FetchRequest currentRequest = (FetchRequest) this.primary;
         SleepHistoryFragment strategy = current.helper.cacheStrategy;
         // Non-null data from a source the cache strategy accepts is stored and the job is
         // rescheduled with SWITCH_TO_SOURCE_SERVICE. Everything else, null data included, goes
         // straight to onFetchReady.
         if (data != null && strategy.isCacheable(currentRequest.fetcher.getDataSource())) {
            current.pendingData = data;
            DataFetchCallback callback = current.callback;
            callback.runReason = RunReason.SWITCH_TO_SOURCE_SERVICE;
            EngineJob job = callback.job;
            (job.preferSecondary ? job.secondaryExecutor : job.primaryExecutor).execute(callback);
            return;
         }
         DataFetchCallback callback = current.callback;
         SourceKey sourceKey = currentRequest.sourceKey;
         com.bumptech.glide.load.data.DataFetcher fetcher = currentRequest.fetcher;
         callback.onFetchReady(sourceKey, data, fetcher, fetcher.getDataSource(), current.originalKey);
      }
   }

   @Override
   public void onUpstreamDiscarded(int windowIndex, PeriodId periodId, TrackInfo trackInfo) {
      // Posts a w task with argument 1; onDownstreamFormatChanged posts one with 0.
      Pair target = this.resolveEventTarget(windowIndex, periodId);
      if (target != null) {
         ((androidx.media3.exoplayer.a0) this.secondary).abstract_.post(new w(this, target, trackInfo, 1));
      }
   }

   /**
    * Drops both slots. Any later call that casts a slot will see null.
    */
   public void clearReferences() {
      this.primary = null;
      this.secondary = null;
   }

   @Override
   public void onDownstreamFormatChanged(int windowIndex, PeriodId periodId, TrackInfo trackInfo) {
      Pair target = this.resolveEventTarget(windowIndex, periodId);
      if (target != null) {
         ((androidx.media3.exoplayer.a0) this.secondary).abstract_.post(new w(this, target, trackInfo, 0));
      }
   }

   @Override
   public void reset() {
   }

   @Override
   public void onLoadError(int windowIndex, PeriodId periodId, LoadInfo loadInfo, TrackInfo trackInfo, IOException error, boolean wasCanceled) {
      // The error and the canceled flag travel with the task; nothing is posted when the period is
      // not found.
      Pair target = this.resolveEventTarget(windowIndex, periodId);
      if (target != null) {
         ((androidx.media3.exoplayer.a0) this.secondary).abstract_.post(new LoadErrorTask(this, target, loadInfo, trackInfo, error, wasCanceled, 1));
      }
   }

   @Override
   public void onLoadCompleted(int windowIndex, PeriodId periodId, LoadInfo loadInfo, TrackInfo trackInfo) {
      Pair target = this.resolveEventTarget(windowIndex, periodId);
      if (target != null) {
         ((androidx.media3.exoplayer.a0) this.secondary).abstract_.post(new x_2(this, target, loadInfo, trackInfo, 1));
      }
   }

   @Override
   public boolean onMatch(CharSequence text, int start, int end, EmojiData emoji) {
      // Emoji with bit 4 set get no span. Returning true still lets matching go on.
      if ((emoji.flags & 4) > 0) {
         return true;
      }
      if (this.primary == null) {
         // Spannable text is used as it is, and any other text is copied into a SpannableString.
         // This happens once, so later matches add their spans to the same holder.
         this.primary = new SpanHolder(text instanceof Spannable ? (Spannable) text : new SpannableString(text));
      }
      ((io.sentry.hints.lpt1) this.secondary).getClass();
      GlyphSpan span = new GlyphSpan(emoji);
      ((SpanHolder) this.primary).setSpan(span, start, end, 33);
      return true;
   }

   @Override
   public CueGroup parseCues(int offset, int length, byte[] data) {
      // Copies just the requested range first. Example: offset 4 and length 10 copy bytes 4 to 13,
      // and collectCues then works on that copy with this holder.
      return SubtitleParsers.collectCues(this, Arrays.copyOfRange(data, offset, offset + length), length);
   }

   @Override
   public CodecHandle createAdapter(CodecConfig config) throws IOException {
      // Creates and configures a codec by name. Both bridge kinds run on threads taken from the
      // ThreadSupplier objects in the two slots.
      String codecName = config.codecInfo.name;
      CodecHandle handle = null;
      MediaCodec codec = null;
      try {
         Trace.beginSection("createCodec:" + codecName);
         codec = MediaCodec.createByCodecName(codecName);
         androidx.media3.common.com2_2 format = config.format;
         int sdkLevel = Platform.SDK_LEVEL;
         CodecBridge bridge;
         int flags;
         // The bridge depends on the SDK level and the format. Below 34, or below 35 for non-video
         // formats, an asynchronous bridge on secondary's thread is used with flags 0. Otherwise a
         // synchronous bridge is used with flags 4. Example: level 34 gives async for audio but
         // sync for video, and level 35 gives sync for both.
         if (sdkLevel < 34 || sdkLevel < 35 && !MimeTypeUtil.isVideo(format.strictfp_)) {
            bridge = new AsyncCodecBridge(codec, (HandlerThread) ((ThreadSupplier) this.secondary).get());
            flags = 0;
         } else {
            bridge = new SyncCodecBridge(codec, 6);
            flags = 4;
         }
         handle = new CodecHandle(codec, (HandlerThread) ((ThreadSupplier) this.primary).get(), bridge);
         Trace.endSection();
         CodecHandle.configure(handle, config.mediaFormat, config.surface, config.crypto, flags);
         return handle;
      } catch (Exception e) {
         // On any failure the handle is released if it was built, otherwise the bare codec if it
         // was created; the exception is then rethrown.
         if (handle == null) {
            if (codec != null) {
               codec.release();
            }
         } else {
            handle.release();
         }
         throw e;
      }
   }

   @Override
   public List getChildren(Integer group) {
      // Entries from the slot table come before the base children. When table.catch_ is negative
      // only the base list is returned.
      List base = ((Transport) this.primary).getChildren(null);
      q1_2 table = (q1_2) this.secondary;
      int current = table.catch_;
      if (current < 0) {
         return base;
      }
      return kotlin.collections.CollectionsKt.plus(SlotScanner.scan(table, group, current, table.static_(current, table.default_)), base);
   }

   @Override
   public androidx.compose.ui.graphics.layer.com3_2 while_() {
      androidx.compose.ui.graphics.e_2 graphicsContext = (androidx.compose.ui.graphics.e_2) this.secondary;
      if (graphicsContext == null) {
         // Checks.fail is called when no graphics context is stored.
         Checks.fail("GraphicsContext not provided");
      }
      androidx.compose.ui.graphics.layer.com3_2 layer = graphicsContext.while_();
      m_2 layers = (m_2) this.primary;
      // The list is created on first use with capacity 1 and already holds the new layer. clear
      // later releases every layer in it.
      if (layers == null) {
         Object[] emptyContent = v_2.throws_;
         m_2 created = new m_2(1);
         created.while_(layer);
         this.primary = created;
         return layer;
      }
      layers.while_(layer);
      return layer;
   }

   private void initForType(Context context, int type) {
      switch (type) {
         // Code 14 stores the application context with a BaseSourceFactory, as createDataSource
         // needs.
         case 14: {
            BaseSourceFactory factory = new BaseSourceFactory(0);
            this.primary = context.getApplicationContext();
            this.secondary = factory;
            return;
         }
         // Code 27 keeps the context exactly as passed, unlike the other codes, and pairs it with
         // the BrowserContext that createRenderers reads.
         case 27:
            this.primary = context;
            this.secondary = new BrowserContext(context, 0, false);
            return;
         default:
            this.initWithUpstream(context, new PathData());
            return;
      }
   }

   private void initWithUpstream(Context context, PathData upstream) {
      // Stores the application context rather than the passed one, and the given PathData becomes
      // the upstream for createReader.
      this.primary = context.getApplicationContext();
      this.secondary = upstream;
   }
}
