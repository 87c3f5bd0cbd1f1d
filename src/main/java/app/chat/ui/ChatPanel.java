/*
 * An AWT panel that shows an incoming chat message in a read-only text area on top, a button in
 * the middle and an editable text area below. Incoming PacketEvents arrive through onEvent: code
 * 300 puts the message text in the upper area and remembers it, and code 100 clears that area if
 * it still shows the same message. The button copies the upper area's text to the top of the lower
 * area. sendMessage encodes the lower area's text into a timestamped Message, stores it in the
 * shared message store and clears the area. The text areas are Swing areas in scroll panes when
 * the advanced connection mode is supported, and plain AWT areas otherwise.
 */
package app.chat.ui;

import app.chat.client.AppEventListener;
import app.chat.client.Buffer;
import app.chat.client.Context;
import app.chat.client.Message;
import app.chat.client.Packet;
import app.chat.client.PacketEvent;
import app.chat.client.ServiceLocator;
import app.settings.ConnectionMode;
import app.widgets.BackgroundPainter;
import app.widgets.DialogButton;
import app.common.event.AppEvent;
import lib.ui.text.area.AwtTextView;
import lib.ui.text.area.TextView;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.io.UnsupportedEncodingException;
import java.util.Date;

public class ChatPanel
    extends Panel
    implements AppEventListener, ActionListener, MouseMotionListener, FocusListener, KeyListener {

  /**
   * Shared by every panel: each constructor call overwrites them with the service locator's
   * current instances.
   */
  private static Buffer configFactory, cryptoFactory, messageStore;
  private TextView inputField, outputArea;
  private DialogButton sendButton;
  /**
   * Message last shown in the upper area by a code-300 packet; clearIfLast compares against it.
   */
  private Message lastMessage = null;
  boolean visible = true;

  private Image backgroundImage;
  private BackgroundPainter backgroundPainter;
  /**
   * Set by setupComponents; when false, layoutComponents wraps both text areas in scroll panes.
   */
  private boolean plainLayout = true;

  public ChatPanel(final Dimension dimension) {
    this(dimension, null);
  }

  public ChatPanel(final Dimension dimension, final Image backgroundImage) {
    if (backgroundImage != null) {
      this.backgroundImage = backgroundImage;
    }

    configFactory = ServiceLocator.getInstance().getConfigFactory();
    cryptoFactory = ServiceLocator.getInstance().getCryptoFactory();
    messageStore = ServiceLocator.getInstance().getMessageStore();

    layoutComponents(dimension);
  }

  private void layoutComponents(final Dimension dimension) {

    // The panel takes 55% of the given width and its full height, e.g. 1000x400 gives 550x400.
    this.setSize((int) (dimension.width * .55), dimension.height);
    this.setLayout(new GridBagLayout());
    this.setBackground(Color.lightGray);

    // The text areas must exist and plainLayout must be set before the grid below is built, since
    // both are read there.
    setupComponents();

    // Without a background image the button is a labelled DialogButton using table entries 5 and
    // 4; otherwise it is an ImageButton built from the image.
    if (backgroundImage == null) {
      sendButton = new DialogButton(stringTable[5]);
      sendButton.setFont(new Font(stringTable[4], Font.BOLD, 12));
    } else {
      sendButton = new ImageButton(this, backgroundImage);
    }

    sendButton.setSize(new Dimension(100, 25));
    // register for button events
    sendButton.setActionListener(this);

    Insets componentInsets = new Insets(2, 2, 2, 2);
    Insets buttonInsets = new Insets(0, 0, 0, 0);
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.anchor = GridBagConstraints.CENTER;
    // REMAINDER makes each component the last in its row, so the three parts stack in one column.
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.insets = componentInsets;
    gbc.fill = GridBagConstraints.BOTH;

    // add the input text area
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridheight = 4;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    // Only the Swing areas are wrapped; AWT areas are added directly.
    Component comp = plainLayout ?
            (Component) inputField :
            ScrollWrapper.getInstance().wrapInScrollPane(
                (Component) inputField);
    this.add(comp, gbc);

    //add button
    gbc.fill = GridBagConstraints.VERTICAL;
    gbc.gridy = 4;
    gbc.gridheight = 1;
    // The button takes no extra space when the panel grows, so resizing goes to the two text
    // areas.
    gbc.weightx = 0.0;
    gbc.weighty = 0.0;
    gbc.insets = buttonInsets;
    this.add(sendButton, gbc);

    //add output text area
    gbc.fill = GridBagConstraints.BOTH;
    // Row 5 is left empty; GridBagLayout gives rows with no components no height, so the lower
    // area sits directly under the button.
    gbc.gridy = 6;
    gbc.gridheight = 4;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.insets = componentInsets;
    comp = plainLayout ?
            (Component) outputArea :
            ScrollWrapper.getInstance().wrapInScrollPane(
                (Component) outputArea);
    this.add(comp, gbc);
  }

  private void setupComponents() {

    // In both branches the upper area is created read-only and the lower area editable.
    if (ConnectionMode.isModeSupported(ConnectionMode.MODE_ADVANCED)) {
      plainLayout = false;
      TextAreaFactory factory = new TextAreaFactory();
      inputField = factory.createTextArea(false);
      outputArea = factory.createTextArea(true);
    } else {
      plainLayout = true;
      inputField = createTextArea(false);
      outputArea = createTextArea(true);
    }
    ((Component) inputField).addMouseMotionListener(this);
    ((Component) inputField).addFocusListener(this);
    outputArea.addKeyListener(this); // revalidate while typing
    // Both areas share one 12-point font named by table entry 0; the font size methods later read
    // it back from the upper area.
    Font f = new Font(stringTable[0], Font.PLAIN, 12);
    inputField.setFont(f);
    outputArea.setFont(f);
  }

  /**
   * Copies the displayed text, prefixed, to the top of the output area
   */
  public void echoInput() {
    // Nothing happens when the upper area is empty. The text goes in at offset 0, so newer echoes
    // appear above older ones, and focus moves to the lower area with its caret at the start.
    if (inputField.getText().length() > 0) {
      final String msg = stringTable[3]
          + inputField.getText() + "\n";
      outputArea.insert(msg, 0);
      outputArea.requestFocus();
      outputArea.setCaretPosition(0);
      validate();
    }
  }

  /**
   * Sends the message
   */
  public void sendMessage() {
    // Empty text sends nothing. The millisecond timestamp is set before Context.prepare and also
    // keys the stored message.
    if (outputArea.getText().length() > 0) {
      final Message msg = new Message();
      long now = (new Date()).getTime();
      final Context context = new Context();
      msg.setTimestamp(now);
      final Message m = context.prepare(msg);
      try {
        // Encoding falls back from table entry 2 to entry 1 to the platform default when a name is
        // not supported; showMessage decodes in the same order.
        m.setData(outputArea.getText().getBytes(stringTable[2]));
      } catch (final UnsupportedEncodingException e) {
        try {
          m.setData(outputArea.getText().getBytes(stringTable[1]));
        } catch (final UnsupportedEncodingException e1) {
          m.setData(outputArea.getText().getBytes());
        }
      }

      messageStore.put(new Long(now), m);
      outputArea.setText("");
    }
  }

  /**
   * Clears the input area when the given message equals the last shown one
   *
   * @param s the message to compare with the last shown one
   */
  private void clearIfLast(final Message s) {
    if (lastMessage != null) {
      try {
        // Any NullPointerException thrown by equals is swallowed, leaving the upper area
        // unchanged.
        if (lastMessage.equals(s)) {
          inputField.setText("");
        }
      } catch (final NullPointerException e) {
        // ignored
      }
    }

  }

  /**
   * Decrease the Font size
   */
  public void decreaseFont() {
    // The size is read from the upper area and the new font goes to both areas; sizes stop at 2,
    // so 3 becomes 2 and 2 stays 2.
    Font f = inputField.getFont();
    int size = f.getSize();
    if (size > 2) {
      size--;
      f = new Font(f.getName(), f.getStyle(), size);
      inputField.setFont(f);
      outputArea.setFont(f);
    }
    validate();
  }

  /**
   * Increase the Font size
   */
  public void increaseFont() {
    Font f = inputField.getFont();
    int size = f.getSize();
    // There is no upper limit: each call adds one point, e.g. 12 becomes 13.
    size++;
    f = new Font(f.getName(), f.getStyle(), size);
    inputField.setFont(f);
    outputArea.setFont(f);
    validate();
  }

  @Override
  public void onEvent(final AppEvent ev) {
    // message arrived
    if (ev instanceof PacketEvent) {
      // Other event types are ignored.
      handleMessage((PacketEvent) ev);
    }
  }

  private void handleMessage(final PacketEvent e) {
    final Packet msg = e.getPayload();
    // code 300: show the arrived message
    if (msg.getCode() == 300) {
      lastMessage = msg.getMessage();
      showMessage(lastMessage);
    }
    // code 100: clear the input area if it still shows this message
    if (msg.getCode() == 100) {
      clearIfLast(msg.getMessage());
    }
  }

  /**
   * Shows the message text in the input area
   *
   * @param m the message
   */
  private void showMessage(final Message m) {

    try {
      // Decodes with the same encoding fallback order used by sendMessage.
      inputField.setText(new String(m.getData(), stringTable[2]));
    } catch (final UnsupportedEncodingException e1) {
      try {
        inputField.setText(new String(m.getData(), stringTable[1]));
      } catch (final UnsupportedEncodingException e) {
        inputField.setText(new String(m.getData()));
      }
    }
    inputField.setCaretPosition(0); // show the beginning of the
    // string
    validate();

  }

  public void actionPerformed(final ActionEvent evt) {
    // Only the send button is handled, and its click calls echoInput.
    if (evt.getSource() == sendButton) {
      echoInput();
    }

  }

  public void paint(final Graphics g) {
    Dimension d = this.getSize();
    if (backgroundPainter != null) {
      // The painter fills the whole panel first, so the child components paint on top of it.
      backgroundPainter.paintBackground(g, this.getBackground(), 0, 0,
          d.width, d.height);
    }
      super.paint(g);

    validate();
  }

  public void setBackgroundPainter(final BackgroundPainter painter) {
    backgroundPainter = painter;
  }

  /* (non-Javadoc)
   * @see java.awt.Component#getPreferredSize()
   */
  public Dimension getPreferredSize() {
    // The preferred size is the current size plus the painter's border insets, e.g. 550x400 with
    // insets of 5 on every side gives 560x410; without a painter it equals the current size.
    Dimension d = new Dimension();
    d.width = getSize().width;
    d.height = getSize().height;

    // account for backgroundpainter size
    int xmargin = 0;
    int ymargin = 0;
    if (backgroundPainter != null) {
      Insets insets = backgroundPainter.getBorderInsets();
      xmargin = insets.left + insets.right;
      ymargin = insets.top + insets.bottom;
    }

    d.width += xmargin;
    d.height += ymargin;

    return d;
  }

  public void mouseDragged(final MouseEvent e) {
    // Dragging in the upper area resets its caret to the start.
    if (e.getSource() == inputField) {
      inputField.setCaretPosition(0);
    }
  }

  public void mouseMoved(final MouseEvent e) {
    // NOP
  }

  public void focusGained(final FocusEvent e) {
    // Focus that lands on the read-only upper area is handed to the editable lower area.
    if (e.getSource() == inputField) {
      outputArea.requestFocus();
      validate();
    }

  }

  public void focusLost(final FocusEvent e) {
    // NOP
  }

  private TextView createTextArea(final boolean editable) {
    // This is the plain-layout counterpart of TextAreaFactory.createTextArea; the flag sets
    // whether the area is editable.
    TextView ta = new AwtTextView("", 5, 5, 1);
    ta.setEditable(editable);
    return ta;
  }

  public void keyPressed(final KeyEvent e) {
    // NOP
  }

  public void keyReleased(final KeyEvent e) {
    // NOP
  }

  public void keyTyped(final KeyEvent e) {
    // Re-lays out the panel on each key typed into the lower area.
    if (e.getSource() == outputArea) {
      validate();
    }
  }
  /**
   * Entries: 0 is the text area font name, 1 and 2 are encoding names, 3 is the echo prefix, 4 is
   * the button font name and 5 is the button label.
   */
  private static String[] stringTable;

  static {
    // Each entry is built by XOR-ing every char of its source string with a five-char key used
    // cyclically (e.g. char 7 uses key index 2) and is then interned; the table is published only
    // after all six entries are built.
    String[] tempStringTable = new String[6];
    char[] gibberish;

    gibberish = "".toCharArray();
    for (int i = 0, l = gibberish.length; i < l; i++) {
      // XOR (like) action here
      gibberish[i] ^= new char[]{6, 43, 63, 96, 75}[i % 5];
    }
    tempStringTable[0] = (new String(gibberish)).intern();

    gibberish = "".toCharArray();
    for (int i = 0, l = gibberish.length; i < l; i++) {
      // XOR (like) action here
      gibberish[i] ^= new char[]{6, 43, 63, 96, 75}[i % 5];
    }
    tempStringTable[1] = (new String(gibberish)).intern();

    gibberish = "".toCharArray();
    for (int i = 0, l = gibberish.length; i < l; i++) {
      // XOR (like) action here
      gibberish[i] ^= new char[]{6, 43, 63, 96, 75}[i % 5];
    }
    tempStringTable[2] = (new String(gibberish)).intern();

    gibberish = "".toCharArray();
    for (int i = 0, l = gibberish.length; i < l; i++) {
      // XOR (like) action here
      gibberish[i] ^= new char[]{6, 43, 63, 96, 75}[i % 5];
    }
    tempStringTable[3] = (new String(gibberish)).intern();

    gibberish = "".toCharArray();
    for (int i = 0, l = gibberish.length; i < l; i++) {
      // XOR (like) action here
      gibberish[i] ^= new char[]{6, 43, 63, 96, 75}[i % 5];
    }
    tempStringTable[4] = (new String(gibberish)).intern();

    gibberish = "".toCharArray();
    for (int i = 0, l = gibberish.length; i < l; i++) {
      // XOR (like) action here
      gibberish[i] ^= new char[]{6, 43, 63, 96, 75}[i % 5];
    }
    tempStringTable[5] = (new String(gibberish)).intern();

    stringTable = tempStringTable;
  } // static constructor
}
