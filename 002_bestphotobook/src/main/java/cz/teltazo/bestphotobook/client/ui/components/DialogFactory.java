/*
 * Static helpers that show modal option-pane dialogs over the main creator frame, each titled with
 * the project name followed by a localized caption. The overloads that take a debug argument
 * return it without showing anything while debug mode is enabled; the others always show a dialog.
 * Message, error and exception dialogs catch any failure and only print its stack trace.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.ui.CreatorFrame;
import cz.teltazo.utils.branding.TeltazoProject;
import cz.teltazo.utils.debug.TeltazoDebug;

import java.util.logging.Level;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.jdesktop.swingx.JXErrorPane;
import org.jdesktop.swingx.error.ErrorInfo;

public class DialogFactory {

    public static boolean confirmYesNo(String message, boolean value, boolean debug) {
        if (TeltazoDebug.instance().isEnabled()) {
            return debug;
        }

        return confirmYesNo(message, value);
    }

    /**
     * Only a Yes click gives true; No or closing the window gives false.
     */
    public static boolean confirmYesNo(String message, boolean value) {
        int selection = JOptionPane.showConfirmDialog(
                CreatorFrame.instance(),
                message,
                TeltazoProject.instance().getName() + ": " + Lokalizace.get("dialog.confirm"),
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE);

        return selection == JOptionPane.YES_OPTION;
    }

    public static int confirmYesNoCancel(String message, int debug) {
        if (TeltazoDebug.instance().isEnabled()) {
            return debug;
        }

        return confirmYesNoCancel(message);
    }

    /**
     * Returns the raw option-pane result, so callers compare it with YES_OPTION, NO_OPTION,
     * CANCEL_OPTION or CLOSED_OPTION.
     */
    public static int confirmYesNoCancel(String message) {
        int selection = JOptionPane.showConfirmDialog(
                CreatorFrame.instance(),
                message,
                TeltazoProject.instance().getName() + ": " + Lokalizace.get("dialog.confirm"),
                JOptionPane.YES_NO_CANCEL_OPTION,
                JOptionPane.QUESTION_MESSAGE);

        return selection;
    }

    /**
     * Callers pass the message type before the option type, the reverse of the order
     * showConfirmDialog takes them in.
     */
    public static int confirm(String message, int messageType, int optionType) {
        int selection = JOptionPane.showConfirmDialog(
                CreatorFrame.instance(),
                message,
                TeltazoProject.instance().getName() + ": " + Lokalizace.get("dialog.confirm"),
                optionType,
                messageType);

        return selection;
    }

    public static String input(String message) {
        return input(message, "");
    }

    /**
     * With no selection values the pane shows a text field prefilled with initial; the cast is of
     * the typed text, and null comes back if the user cancels.
     */
    public static String input(String message, String initial) {
        return (String) JOptionPane.showInputDialog(
                CreatorFrame.instance(),
                message,
                TeltazoProject.instance().getName() + ": " + Lokalizace.get("dialog.message"),
                JOptionPane.INFORMATION_MESSAGE,
                null,
                null,
                initial);
    }

    public static void message(String message) {
        try {
            JOptionPane.showMessageDialog(
                    CreatorFrame.instance(),
                    message,
                    TeltazoProject.instance().getName() + ": " + Lokalizace.get("dialog.message"),
                    JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void error(String message) {
        try {
            JOptionPane.showMessageDialog(
                    CreatorFrame.instance(),
                    message,
                    TeltazoProject.instance().getName() + ": " + Lokalizace.get("dialog.error"),
                    JOptionPane.ERROR_MESSAGE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Prints the trace, then shows an error pane with the message as short description and the
     * throwable's message as details, in a dialog fixed at 600 by 140 pixels.
     */
    public static void exception(String message, Throwable th) {
        try {
            th.printStackTrace();            
                        
            String error = th.getMessage();
            if (error != null) {
                // Each semicolon becomes two line breaks, so "a;b" shows as a, a blank line, then
                // b; a null message stays null.
                error = error.replaceAll(";", "<br>\n<br>\n");
            }

            ErrorInfo ei = new ErrorInfo(TeltazoProject.instance().getName() + ": " + Lokalizace.get("dialog.exception"), // title
                    message, // short description
                    error, // details
                    null, // category
                    th, // error object
                    Level.SEVERE, null);

            JXErrorPane ep = new JXErrorPane();    
            ep.setErrorInfo(ei);
            JDialog dialog = JXErrorPane.createDialog(CreatorFrame.instance(), ep);
            dialog.setSize(600, 140);
            dialog.setVisible(true);
            
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
