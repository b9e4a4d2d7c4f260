/*
 * Writes recovered chat messages and contact lists to text, HTML or Word files under a per-account
 * folder inside ChatConstants.PATH_EXPORT, and returns the path of each new file. Every export
 * method follows the same steps. It creates the account folder, builds a file name from a fixed
 * label, the getFileName-cleaned name and the current millisecond count, and creates the file. It
 * then appends content piece by piece through FileIOUtils in append mode. The HTML exports pass
 * user text through htmlEncode, and the chat exports turn each message into a bubble, add a time
 * header after twelve-hour gaps and copy pictures into an image folder beside the page.
 */
package cn.misatix.data.chatrecoverlib.util;

import android.text.TextUtils;

import cn.zalmevex.chat.recovery.AppHolder;
import com.blankj.utilcode.util.FileIOUtils;
import cn.zalmevex.chat.recovery.FileUtil;
import cn.misatix.data.chatrecoverlib.config.ChatConstants;
import cn.misatix.data.chatrecoverlib.core.bean.ChatGroupBean;
import cn.misatix.data.chatrecoverlib.core.bean.ContactBean;
import cn.misatix.data.chatrecoverlib.core.bean.WxMessageBean;
import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;
import cn.misatix.data.http.core.utils.DateUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static helpers with no fields, so no instance is needed and each call depends only on
 * its arguments and the disk.
 */
public class ExportUtils {

    /**
     * Writes messageList as plain text, one line per message, to a file whose extension is format,
     * and returns its absolute path. The file is created empty first so the appends below have a
     * target; if creation throws, the trace is printed and the loop still tries to write.
     */
    public static String exportMsgListToTxt(WxUserBean wxUserBean, String name, String format, List<WxMessageBean> messageList) {
        // One folder per account, made with its parents on first use; the account name is used as
        // given here, and only the file part goes through getFileName.
        File exportFile = new File(ChatConstants.PATH_EXPORT + File.separator + wxUserBean.getName());
        if (!exportFile.exists()) {
            exportFile.mkdirs();
        }
        // For example, name a/b and format txt give the chat-record label, then _a_b_, then the
        // current millisecond count, then .txt. The timestamp keeps repeated exports of the same
        // chat apart.
        File exportpath = new File(exportFile.getAbsolutePath() + File.separator + "聊天记录" + "_" + getFileName(name) + "_" + System.currentTimeMillis() + "." + format);
        System.err.println("exportpath:" + exportpath.getAbsolutePath());
        // The file is created only when the name is not already taken; because every write
        // appends, text would otherwise be added to the end of the existing file.
        if (!exportpath.exists()) {
            try {
                exportpath.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String bjresourcedir = exportFile.getAbsolutePath() + File.separator + "image";
        File bjresourcefile = new File(bjresourcedir);
        if (!bjresourcefile.exists()) {
            bjresourcefile.mkdirs();
        }


        // Messages keep list order, and each line is appended with a separate write call; an empty
        // list leaves an empty file.
        for (WxMessageBean myMessage : messageList) {
            String strMsg = "";
            // Types 3, 34 and 47 get fixed bracketed labels after the sender name, type 1 gets the
            // message body, type 10000 gets a system prefix with no sender, and any other type
            // gets an unknown marker placed straight after the name without a colon.
            switch (myMessage.getType()) {
                case 1:
                    strMsg = myMessage.getSendername() + ":" + myMessage.getSendermsg() + "\n";
                    break;
                case 3:
                    strMsg = myMessage.getSendername() + ":" + "[此处是图片]" + "\n";
                    break;
                case 34:
                    strMsg = myMessage.getSendername() + ":" + "[语音消息]" + "\n";
                    break;
                case 47:
                    strMsg = myMessage.getSendername() + ":" + "[自定义表情]" + "\n";
                    break;
                case 10000:
                    strMsg = "系统消息：" + myMessage.getSendermsg() + "\n";
                    break;
                default:
                    strMsg = myMessage.getSendername() + "[未知消息]" + "\n";
                    break;
            }
            // The true flag appends, so earlier lines stay in place.
            FileIOUtils.writeFileFromString(exportpath, strMsg, true);
        }
        return exportpath.getAbsolutePath();
    }

    /**
     * Writes a contact list as text: one header line naming the account, then one line per contact
     * with display name, account id and user name. Returns the absolute path of the new file.
     */
    public static String exportAddressBookToTxt(WxUserBean wxUserBean, String format, List<ContactBean> messageList) {
        File exportFile = new File(ChatConstants.PATH_EXPORT + File.separator + wxUserBean.getName());
        if (!exportFile.exists()) {
            exportFile.mkdirs();
        }

        // The file name is built from the account name, because this overload has no separate
        // label argument.
        File exportpath = new File(exportFile.getAbsolutePath() + File.separator + "好友列表" + "_" + getFileName(wxUserBean.getName()) + "_" + System.currentTimeMillis() + "." + format);
        if (!exportpath.exists()) {
            try {
                exportpath.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The header is written before the contact lines so it stays at the top of the file.
        FileIOUtils.writeFileFromString(exportpath, wxUserBean.getName() + "的微信联系人" + " \n", true);

        // Contact lines are gathered into one string and written once, so the file is opened only
        // twice in total.
        String strMsg = ("");
        for (ContactBean contactBean : messageList) {
            // The alias is shown as the account id when it is non-empty; for a null or empty alias
            // the user name is shown in both the alias and the id slot.
            strMsg += "好友名称：" + contactBean.getShowname() + "  微信号：" + (TextUtils.isEmpty(contactBean.getAlias()) ? contactBean.getUsername() : contactBean.getAlias()) + "    微信id:" + contactBean.getUsername() + "\n";
        }
        // With an empty list this appends an empty string, leaving only the header.
        FileIOUtils.writeFileFromString(exportpath, strMsg, true);
        return exportpath.getAbsolutePath();
    }

    /**
     * Same layout as the overload above, except that the given name is used as the folder, as the
     * file-name part and as the whole header line.
     */
    public static String exportAddressBookToTxt(String name, String format, List<ContactBean> messageList) {
        File exportFile = new File(ChatConstants.PATH_EXPORT + File.separator + name);
        if (!exportFile.exists()) {
            exportFile.mkdirs();
        }

        File exportpath = new File(exportFile.getAbsolutePath() + File.separator + "好友列表" + "_" + getFileName(name) + "_" + System.currentTimeMillis() + "." + format);
        if (!exportpath.exists()) {
            try {
                exportpath.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The header here is just the name, without the contacts suffix that the other overload
        // adds.
        FileIOUtils.writeFileFromString(exportpath, name + "\n", true);

        String strMsg = ("");
        for (ContactBean contactBean : messageList) {
            // Uses the same alias rule as above: an empty alias falls back to the user name.
            strMsg += "好友名称：" + contactBean.getShowname() + "  微信号：" + (TextUtils.isEmpty(contactBean.getAlias()) ? contactBean.getUsername() : contactBean.getAlias()) + "    微信id:" + contactBean.getUsername() + "\n";
        }
        FileIOUtils.writeFileFromString(exportpath, strMsg, true);
        return exportpath.getAbsolutePath();
    }

    /**
     * Builds an HTML contact page for the account: a header, one card per contact, then an inline
     * script and stylesheet. Returns the absolute path of the page.
     */
    public static String exportAddressBook(WxUserBean wxUserBean,List<ContactBean> messageList) {
        File exportFile = new File(ChatConstants.PATH_EXPORT + File.separator + wxUserBean.getName());
        if (!exportFile.exists()) {
            exportFile.mkdirs();
        }
        // The extension is fixed to .html regardless of any format setting.
        File exportpath = new File(exportFile.getAbsolutePath() + File.separator + "好友列表" + "_" + getFileName(wxUserBean.getName()) + "_" + System.currentTimeMillis() + ".html");
        if (!exportpath.exists()) {
            try {
                exportpath.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Opens the document, writes the centered heading and opens the sbbb container that every
        // contact card goes into.
        String strMsg = ("<html lang=\"en\">\n" +
                "<head>\n" +
                "    <meta charset=\"UTF-8\">\n" +
                "    <meta name=\"viewport\" content=\"width=device-width,minimum-scale=1.0,maximum-scale=1.0,user-scalable=no\">\n" +
                "    <meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\">\n" +
                "    <title>Document</title>\n" +
                "</head>\n" +
                "<body><div class=\"head\">" + htmlEncode(wxUserBean.getName()) + "的微信联系人 </div> <div class=\"sbbb\">");
        // The head is written before the cards so the cards land inside the open container.
        FileIOUtils.writeFileFromString(exportpath, strMsg, true);
        String hmls = "";
        // Each card holds the avatar image, the escaped display name, and the alias (or the user
        // name when the alias is empty) above the escaped user name. All four values go through
        // htmlEncode so markup characters in them show as text.
        for (ContactBean contactBean : messageList) {
            hmls = hmls + " <div class=\"bodys\"><div class=\"circle\"><img src=\"" + htmlEncode(contactBean.getHeadurl()) + "\" alt=\"\"></div><div>" +
                    "<div class=\"name\"><span>" + htmlEncode(contactBean.getShowname()) + "</span></div>" +
                    "<div class=\"weixin\"><span class=\"names\">微信号：</span>" + htmlEncode(TextUtils.isEmpty(contactBean.getAlias()) ? contactBean.getUsername() : contactBean.getAlias()) + " <br> <span class=\"names\">   微信ID：</span>" + htmlEncode(contactBean.getUsername()) + "</span></div></div></div>";
        }
        // All cards are appended in one write after the loop has built the string.
        FileIOUtils.writeFileFromString(exportpath, hmls, true);
        // Closes the container and the document; the script and style below are appended after
        // these closing tags.
        strMsg = "</div></body></html>";
        FileIOUtils.writeFileFromString(exportpath, strMsg, true);

        // Sets the root font size to width/8 px. For example, a 400 px wide window gives 50 px on
        // user agents that match the mobile pattern and 50/3.5, about 14.3 px, on others. The rem
        // sizes in the stylesheet scale from that value, and it is recomputed on every resize.
        strMsg = "<script>\n" +
                " const windowResize = function() {\n" +
                "var html = document.getElementsByTagName('html')[0];\n" +
                "/*取到屏幕的宽度*/\n" +
                "var width = window.innerWidth ;\n" +
                "/* 640 100  320 50 */\n" +
                "var fontSize = 100 / 800 * width;\n" +
                "/*设置fontsize*/\n" +
                "var sUserAgent = navigator.userAgent.toLowerCase();\n" +
                "           if (/ipad|iphone|midp|rv:1.2.3.4|ucweb|android|windows ce|windows mobile/.test(sUserAgent)){\n" +
                "             //移动端页面\n" +
                "             html.style.fontSize = fontSize + 'px';\n" +
                "             \n" +
                "           }else{\n" +
                "               console.log(222)\n" +
                "               //pc端页面\n" +
                "               html.style.fontSize = fontSize/3.5 + 'px';\n" +
                "               \n" +
                "           }\n" +
                "window.onresize = function() {\n" +
                "    var html = document.getElementsByTagName('html')[0];\n" +
                "    /*取到屏幕的宽度*/\n" +
                "    var width = window.innerWidth;\n" +
                "    /* 640 100  320 50 */\n" +
                "    var fontSize = 100 / 800 * width;\n" +
                "    /*设置fontsize*/\n" +
                "    var sUserAgent = navigator.userAgent.toLowerCase();\n" +
                "           if (/ipad|iphone|midp|rv:1.2.3.4|ucweb|android|windows ce|windows mobile/.test(sUserAgent)){\n" +
                "             //移动端页面\n" +
                "             html.style.fontSize = fontSize + 'px';\n" +
                "           }else{\n" +
                "               console.log(222)\n" +
                "               //pc端页面\n" +
                "               html.style.fontSize = fontSize/3.5 + 'px';\n" +
                "           }\n" +
                "    \n" +
                "}\n" +
                "};\n" +
                "\n" +
                "windowResize();\n" +
                "\n" +
                "document.getElementsByClassName('sbbb')[0].innerHTML= hmls ;\n" +
                "// console.log(document.getElementsByTagName('button'));\n" +
                "// document.getElementsByTagName('button').onclick=window.location.href(\"http://contacts.example/?apkChannel=dcjhy\");\n" +
                "</script>\n" +
                "<style>\n.head{\n" +
                "    text-align: center;\n" +
                "    font-size: 0.32rem;\n" +
                "    line-height: 0.9rem;\n" +
                "     height: 0.9rem;\n" +
                "     /* max-width: 750px; */\n" +
                "     width: 100%;\n" +
                "     margin: 0 auto;\n" +
                "     font-weight: bold;\n" +
                "    color: #333333;\n" +
                "     width: 100%;\n" +
                "    \n" +
                "}\n" +
                ".sbbb{\n" +
                "    overflow-x: hidden;\n" +
                "}\n" +
                "button{\n" +
                "    margin-left:0.1rem;\n" +
                "}\n" +
                ".circle{\n" +
                "    color: #333333;\n" +
                "    margin-left: 0.15rem;\n" +
                "    width: 0.9rem;\n" +
                "    height: 0.9rem;\n" +
                "    border-radius: 0.2rem;\n" +
                "   \n" +
                "    font-size:0.32rem;\n" +
                "  \n" +
                "  \n" +
                "}\n" +
                ".circle img{\n" +
                "    width: 100%;\n" +
                "    height: 100%;\n" +
                "    border-radius: 0.2rem;\n" +
                "}\n" +
                "\n" +
                ".bodys{\n" +
                "    color: #333333;\n" +
                "    overflow: hidden;\n" +
                "    margin: 0 auto;\n" +
                "    margin-top:0.05rem;\n" +
                "    display: flex;\n" +
                "    width: 90%;\n" +
                "    padding-top: 0.1rem;\n" +
                "    padding-bottom: 0.1rem;\n" +
                "    border-bottom: #c2c2c2 1px solid;\n" +
                "    background-color: #fff;\n" +
                "    align-items: center;\n" +
                "  \n" +
                "    \n" +
                "}\n" +
                ".name{\n" +
                "    margin-left: 0.15rem;\n" +
                "    font-size:0.32rem;\n" +
                "    margin-top: 0.025rem;\n" +
                "    font-weight: bold;\n" +
                "  \n" +
                "    text-overflow:ellipsis;\n" +
                "    word-wrap:break-word\n" +
                "}\n" +
                ".weixin{\n" +
                "    margin-left: 0.15rem;\n" +
                "    font-size:0.28rem;\n" +
                "    margin-top: 0.025rem;\n" +
                "}\n" +
                "html{\n" +
                "   \n" +
                "    background-color: #fff;\n" +
                "    max-width: 640px;\n" +
                "    margin: 0 auto;\n" +
                "}\n" +
                "body{\n" +
                "    background-color: #eef1f1;\n" +
                "    margin: 0;\n" +
                "}\n" +
                ".names{\n" +
                "    color: #333333;\n" +
                "    font-weight: bold;\n" +
                "    font-size: 0.32rem;\n" +
                "}\n" +
                "</style>";
        // The script and style are written last, after the closing tags.
        FileIOUtils.writeFileFromString(exportpath, strMsg, true);

        return exportpath.getAbsolutePath();
    }

    /**
     * Same page as the overload above, but the given name is used as the folder, the file-name
     * part and the whole heading text.
     */
    public static String exportAddressBook(String name, List<ContactBean> messageList) {
        File exportFile = new File(ChatConstants.PATH_EXPORT + File.separator + name);
        if (!exportFile.exists()) {
            exportFile.mkdirs();
        }
        // The file name gets the same fixed label and timestamp as the other contact exports.
        File exportpath = new File(exportFile.getAbsolutePath() + File.separator + "好友列表" + "_" + getFileName(name) + "_" + System.currentTimeMillis() + ".html");
        if (!exportpath.exists()) {
            try {
                exportpath.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The heading shows only the escaped name, with no contacts suffix.
        String strMsg = ("<html lang=\"en\">\n" +
                "<head>\n" +
                "    <meta charset=\"UTF-8\">\n" +
                "    <meta name=\"viewport\" content=\"width=device-width,minimum-scale=1.0,maximum-scale=1.0,user-scalable=no\">\n" +
                "    <meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\">\n" +
                "    <title>Document</title>\n" +
                "</head>\n" +
                "<body><div class=\"head\">" + htmlEncode(name) + " </div> <div class=\"sbbb\">");
        FileIOUtils.writeFileFromString(exportpath, strMsg, true);
        String hmls = "";
        // Builds the same cards with the same escaping and the same alias fallback as the
        // account-based overload.
        for (ContactBean contactBean : messageList) {
            hmls = hmls + " <div class=\"bodys\"><div class=\"circle\"><img src=\"" + htmlEncode(contactBean.getHeadurl()) + "\" alt=\"\"></div><div>" +
                    "<div class=\"name\"><span>" + htmlEncode(contactBean.getShowname()) + "</span></div>" +
                    "<div class=\"weixin\"><span class=\"names\">微信号：</span>" + htmlEncode(TextUtils.isEmpty(contactBean.getAlias()) ? contactBean.getUsername() : contactBean.getAlias()) + " <br> <span class=\"names\">   微信ID：</span>" + htmlEncode(contactBean.getUsername()) + "</span></div></div></div>";
        }
        // The cards are appended after the head so they sit inside the sbbb container.
        FileIOUtils.writeFileFromString(exportpath, hmls, true);
        // Closes the container before the script and style are appended.
        strMsg = "</div></body></html>";
        FileIOUtils.writeFileFromString(exportpath, strMsg, true);

        // This is the same script and stylesheet as the account-based overload, so any layout
        // change has to be made in both.
        strMsg = "<script>\n" +
                " const windowResize = function() {\n" +
                "var html = document.getElementsByTagName('html')[0];\n" +
                "/*取到屏幕的宽度*/\n" +
                "var width = window.innerWidth ;\n" +
                "/* 640 100  320 50 */\n" +
                "var fontSize = 100 / 800 * width;\n" +
                "/*设置fontsize*/\n" +
                "var sUserAgent = navigator.userAgent.toLowerCase();\n" +
                "           if (/ipad|iphone|midp|rv:1.2.3.4|ucweb|android|windows ce|windows mobile/.test(sUserAgent)){\n" +
                "             //移动端页面\n" +
                "             html.style.fontSize = fontSize + 'px';\n" +
                "             \n" +
                "           }else{\n" +
                "               console.log(222)\n" +
                "               //pc端页面\n" +
                "               html.style.fontSize = fontSize/3.5 + 'px';\n" +
                "               \n" +
                "           }\n" +
                "window.onresize = function() {\n" +
                "    var html = document.getElementsByTagName('html')[0];\n" +
                "    /*取到屏幕的宽度*/\n" +
                "    var width = window.innerWidth;\n" +
                "    /* 640 100  320 50 */\n" +
                "    var fontSize = 100 / 800 * width;\n" +
                "    /*设置fontsize*/\n" +
                "    var sUserAgent = navigator.userAgent.toLowerCase();\n" +
                "           if (/ipad|iphone|midp|rv:1.2.3.4|ucweb|android|windows ce|windows mobile/.test(sUserAgent)){\n" +
                "             //移动端页面\n" +
                "             html.style.fontSize = fontSize + 'px';\n" +
                "           }else{\n" +
                "               console.log(222)\n" +
                "               //pc端页面\n" +
                "               html.style.fontSize = fontSize/3.5 + 'px';\n" +
                "           }\n" +
                "    \n" +
                "}\n" +
                "};\n" +
                "\n" +
                "windowResize();\n" +
                "\n" +
                "document.getElementsByClassName('sbbb')[0].innerHTML= hmls ;\n" +
                "// console.log(document.getElementsByTagName('button'));\n" +
                "// document.getElementsByTagName('button').onclick=window.location.href(\"http://contacts.example/?apkChannel=dcjhy\");\n" +
                "</script>\n" +
                "<style>\n.head{\n" +
                "    text-align: center;\n" +
                "    font-size: 0.32rem;\n" +
                "    line-height: 0.9rem;\n" +
                "     height: 0.9rem;\n" +
                "     /* max-width: 750px; */\n" +
                "     width: 100%;\n" +
                "     margin: 0 auto;\n" +
                "     font-weight: bold;\n" +
                "    color: #333333;\n" +
                "     width: 100%;\n" +
                "    \n" +
                "}\n" +
                ".sbbb{\n" +
                "    overflow-x: hidden;\n" +
                "}\n" +
                "button{\n" +
                "    margin-left:0.1rem;\n" +
                "}\n" +
                ".circle{\n" +
                "    color: #333333;\n" +
                "    margin-left: 0.15rem;\n" +
                "    width: 0.9rem;\n" +
                "    height: 0.9rem;\n" +
                "    border-radius: 0.2rem;\n" +
                "   \n" +
                "    font-size:0.32rem;\n" +
                "  \n" +
                "  \n" +
                "}\n" +
                ".circle img{\n" +
                "    width: 100%;\n" +
                "    height: 100%;\n" +
                "    border-radius: 0.2rem;\n" +
                "}\n" +
                "\n" +
                ".bodys{\n" +
                "    color: #333333;\n" +
                "    overflow: hidden;\n" +
                "    margin: 0 auto;\n" +
                "    margin-top:0.05rem;\n" +
                "    display: flex;\n" +
                "    width: 90%;\n" +
                "    padding-top: 0.1rem;\n" +
                "    padding-bottom: 0.1rem;\n" +
                "    border-bottom: #c2c2c2 1px solid;\n" +
                "    background-color: #fff;\n" +
                "    align-items: center;\n" +
                "  \n" +
                "    \n" +
                "}\n" +
                ".name{\n" +
                "    margin-left: 0.15rem;\n" +
                "    font-size:0.32rem;\n" +
                "    margin-top: 0.025rem;\n" +
                "    font-weight: bold;\n" +
                "  \n" +
                "    text-overflow:ellipsis;\n" +
                "    word-wrap:break-word\n" +
                "}\n" +
                ".weixin{\n" +
                "    margin-left: 0.15rem;\n" +
                "    font-size:0.28rem;\n" +
                "    margin-top: 0.025rem;\n" +
                "}\n" +
                "html{\n" +
                "   \n" +
                "    background-color: #fff;\n" +
                "    max-width: 640px;\n" +
                "    margin: 0 auto;\n" +
                "}\n" +
                "body{\n" +
                "    background-color: #eef1f1;\n" +
                "    margin: 0;\n" +
                "}\n" +
                ".names{\n" +
                "    color: #333333;\n" +
                "    font-weight: bold;\n" +
                "    font-size: 0.32rem;\n" +
                "}\n" +
                "</style>";
        // The stylesheet is the last piece of the page.
        FileIOUtils.writeFileFromString(exportpath, strMsg, true);

        // getPath already returns an absolute path here, because exportpath was built from
        // exportFile.getAbsolutePath().
        return exportpath.getPath();
    }


    /**
     * Fills a Word template from the app assets with the name and one line per contact, and writes
     * the result to a timestamped .doc file. Returns that file's path.
     */
    public static String exportAddressBookToDoc(String name,  List<ContactBean> messageList) {
        File exportFile = new File(ChatConstants.PATH_EXPORT + File.separator + name);
        if (!exportFile.exists()) {
            exportFile.mkdirs();
        }

        // The .doc extension is fixed; the label and timestamp follow the other contact exports.
        File exportpath = new File(exportFile.getAbsolutePath() + File.separator + "好友列表" + "_" + getFileName(name) + "_" + System.currentTimeMillis() + ".doc");
        if (!exportpath.exists()) {
            try {
                exportpath.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String filePath = exportpath.getPath();
        // Creating the file here as well means it exists even if the template step below fails.
        FileUtil.createOrExistsFile(filePath);
        try {
            // Opening the asset throws IOException when word_template.doc is absent; the catch
            // below prints it, and the method still returns the path of the empty file.
            InputStream is = AppHolder.getApp().getAssets().open("word_template.doc");
            //读取word模板
            //替换内容
            Map<String, String> textMap = new HashMap<>();
            // The text starts with the name on its own line, followed by contact lines in the same
            // format as the text export.
            String strMsg = ("" + name + "\n");
            for (ContactBean contactBean : messageList) {
                strMsg += "好友名称：" + contactBean.getShowname() + "  微信号：" + (TextUtils.isEmpty(contactBean.getAlias()) ? contactBean.getUsername() : contactBean.getAlias()) + "    微信id:" + contactBean.getUsername() + "\n";
            }
            // $content$ is the key whose value PoiUtils.writeToDoc receives for the template,
            // together with the destination path.
            textMap.put("$content$", strMsg);
            PoiUtils.writeToDoc(is, filePath, textMap);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The path is returned whether or not the template write succeeded.
        return filePath;
    }

    /**
     * Loads every message of one chat from the database and writes it as an HTML page of speech
     * bubbles. Returns the page's absolute path. IOExceptions from creating the page or an image
     * copy propagate to the caller.
     */
    public static String exportMsgList(WxUserBean wxUserBean, ChatGroupBean chatGroupBean) throws IOException {
        File exportFile = new File(ChatConstants.PATH_EXPORT + File.separator + wxUserBean.getName());
        if (!exportFile.exists()) {
            exportFile.mkdirs();
        }


        // The chat name from chatGroupBean sets the file name, and the same name is escaped for
        // the page title below.
        File exportpath = new File(exportFile.getAbsolutePath() + File.separator + "聊天记录" + "_" + getFileName(chatGroupBean.getGroupName()) + "_" + System.currentTimeMillis() + ".html");
        System.err.println("exportpath:" + exportpath.getAbsolutePath());
        if (!exportpath.exists()) {
            exportpath.createNewFile();
        }
        // Zero marks that no time header has been written yet; see the header logic at the end of
        // the loop.
        long lastCreateTime = 0;

        // The database query runs after the page file exists, so a failing query leaves an empty
        // page behind.
        List<WxMessageBean> messagels = DBUtils.getMessageListByGroupId(wxUserBean, chatGroupBean.getGropid());

        // Pictures are copied into this image folder beside the page so the export keeps its own
        // copies.
        String bjresourcedir = exportFile.getAbsolutePath() + File.separator + "image";
        File bjresourcefile = new File(bjresourcedir);
        if (!bjresourcefile.exists()) {
            bjresourcefile.mkdirs();
        }

        // The head links an external script and stylesheet and sets default bubble avatars. .leftd
        // shows the chat's head image and .rightd shows the account's; these two URLs are inserted
        // without htmlEncode. The body opens a centered wrapper at most 960 px wide.
        String prefixcss = "<html><head><title>" + htmlEncode(chatGroupBean.getGroupName()) + "</title>\n" +
                "<meta charset=\"UTF-8\"><meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\"><meta content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0' name='viewport' />\n" +
                "<script type='text/javascript' src='http://res.example/common/android/util/jquery.js'></script>\n" +
                "<link rel='stylesheet' href='http://res.example/common/android/util/style.css'><style>.leftd{background-size: 40px 40px  !important;background: url(" + chatGroupBean.getHeadurl() + ") 0px 10px no-repeat;} .rightd{background: url(" + wxUserBean.getHead_url() + ") right 10px no-repeat;\n" +
                " background-size: 40px 40px  !important;}\n" +
                "</style></head><body>\n" +
                "<div style=\"margin:0 auto;max-width:960px;\">";


        // The head must be written before any bubble.
        FileIOUtils.writeFileFromString(exportpath, prefixcss, true);

        for (WxMessageBean myMessage : messagels) {
            String lastString = "";
            // Each type is mapped to the bubble's inner HTML. Type 1 is escaped text, types 47 and
            // 34 are fixed labels, type 3 is a picture, 10000 is a centered system line, and any
            // other type is an unknown marker.
            switch (myMessage.getType()) {
                case 1:
                    // A null body stays null, which makes the isEmpty check below pick the branch
                    // without a sender name.
                    lastString = myMessage.getSendermsg() == null ? null : TextUtils.htmlEncode(myMessage.getSendermsg());
                    break;
                case 47:
                    lastString = "[自定义表情]";
                    break;
                case 34:
                    lastString = "[语音消息]";
                    break;
                case 3:
                    String eStr = "THUMBNAIL_DIRPATH://";
                    // The prefix is removed so that only the bare thumbnail name is left. The name
                    // must have at least seven characters, or the substring calls throw
                    // StringIndexOutOfBoundsException.
                    String thumbnailPath = myMessage.getImgPath().replace(eStr, "");

                    // Characters 3-4 and 5-6 form two folder levels. For example, th_ab12cd34
                    // becomes resourcePath/image2/ab/12/th_ab12cd34.
                    thumbnailPath = myMessage.getResourcePath() + "/image2/" + (thumbnailPath.substring(3, 5) + "/" + thumbnailPath.substring(5, 7) + "/" + thumbnailPath);
                    // Two candidates come from that thumbnail path. file1 drops th_ and adds .jpg
                    // (…/ab/12/ab12cd34.jpg); file2 adds hd (…/ab/12/th_ab12cd34hd).
                    File file1 = new File(thumbnailPath.replace("th_", "") + ".jpg");
                    File file2 = new File(thumbnailPath + "hd");
                    thumbnailPath = file2.exists() ? file2.getAbsolutePath() : thumbnailPath;
                    // file1 is checked last, so it wins over file2, which wins over the plain
                    // thumbnail path.
                    thumbnailPath = file1.exists() ? file1.getAbsolutePath() : thumbnailPath;


                    File realFile = new File(thumbnailPath);
                    String tp = realFile.getName();
                    // .jpg is added unless the name already ends with it. For example,
                    // th_ab12cd34hd becomes th_ab12cd34hd.jpg, while ab12cd34.jpg stays as it is.
                    File destFile = new File(bjresourcedir + File.separator + realFile.getName() + (tp.endsWith(".jpg") ? "" : ".jpg"));
                    // The target is created empty before the copy, and it is reused when a picture
                    // with the same name was already copied.
                    if (!destFile.exists()) {
                        destFile.createNewFile();
                    }
                    lastString = "<img src=\"file://" + (FileUtil.copyFile(realFile, destFile) ? destFile.getAbsolutePath() : realFile.getAbsolutePath()) + "\">";
                    break;
                case 10000://系统消息
                    // The system line is wrapped in the middle class and then still placed inside
                    // a bubble below.
                    lastString = "<div class=\"middle\"><div>" + htmlEncode(myMessage.getSendermsg())  + "</div></div>\n";
                    break;
                default:
                    lastString = "[未知消息]";
                    break;
            }

            String converMsg;
            // A talker containing @chatroom is treated as a group chat, and the bubble then starts
            // with the escaped sender name; empty or null content always takes the plain branch.
            if (!TextUtils.isEmpty(lastString) && myMessage.getTalker().contains("@chatroom")) {
                // isSend 0 gives a left bubble whose inline style replaces the background with the
                // sender's head image; any other value gives a right bubble that uses the .rightd
                // account avatar.
                converMsg = "<div class=\"" + (myMessage.getIsSend() == 0 ? "leftd\" style=\"background: url(" + htmlEncode(myMessage.getHeadurl()) + ") no-repeat;" : "rightd") + "\"><div class=\"" + (myMessage.getIsSend() == 0 ? "speech left" : "speech right") + "\">" + htmlEncode(myMessage.getSendername()) + ":<br>" + lastString + "</div></div>\n";

            } else {
                converMsg = "<div class=\"" + (myMessage.getIsSend() == 0 ? "leftd\" style=\"background: url(" + htmlEncode(myMessage.getHeadurl()) + ") no-repeat;" : "rightd") + "\"><div class=\"" + (myMessage.getIsSend() == 0 ? "speech left" : "speech right") + "\">" + lastString + "</div></div>\n";
            }

            // A time header goes before the first message and before any message more than 12
            // hours after the last header. For example, messages at T, T+5h and T+13h get headers
            // at T and T+13h. A first message with time 0 leaves the marker at zero, so the next
            // message gets a header too.
            if (lastCreateTime == 0) {
                lastCreateTime = myMessage.getCreateTimel();
                converMsg = "<div class=\"middle\"><div>" + DateUtil.switchFomatTime(myMessage.getCreateTimel()) + "</div></div>\n" + converMsg;
            } else if (myMessage.getCreateTimel() - lastCreateTime > (12 * 3600000)) { //超过12小时显示时间
                lastCreateTime = myMessage.getCreateTimel();
                converMsg = "<div class=\"middle\"><div>" + DateUtil.switchFomatTime(myMessage.getCreateTimel()) + "</div></div>\n" + converMsg;
            }
            // Each bubble, with any header in front of it, is appended in its own write, in list
            // order.
            FileIOUtils.writeFileFromString(exportpath, converMsg, true);
        }
        // Closes the wrapper and the document after the last message; an empty chat gets just the
        // head and these tags.
        FileIOUtils.writeFileFromString(exportpath, "</div></body></html>", true);
        return exportpath.getAbsolutePath();
    }

    /**
     * Same page as the group overload, but for a message list the caller supplies, with talker as
     * the title and file-name part and headurl as the default left avatar. Unlike that overload,
     * pictures are linked by a relative path.
     */
    public static String exportMsgList(WxUserBean wxUserBean, String talker, String headurl, List<WxMessageBean> messagels) throws IOException {
        File exportFile = new File(ChatConstants.PATH_EXPORT + File.separator + wxUserBean.getName());
        if (!exportFile.exists()) {
            exportFile.mkdirs();
        }


        // talker goes through getFileName here and is escaped for the title below.
        File exportpath = new File(exportFile.getAbsolutePath() + File.separator + "聊天记录" + "_" + getFileName(talker) + "_" + System.currentTimeMillis() + ".html");
        System.err.println("exportpath:" + exportpath.getAbsolutePath());
        if (!exportpath.exists()) {
            exportpath.createNewFile();
        }
        // Zero again means that no time header has been written yet.
        long lastCreateTime = 0;


        String bjresourcedir = exportFile.getAbsolutePath() + File.separator + "image";
        File bjresourcefile = new File(bjresourcedir);
        if (!bjresourcefile.exists()) {
            bjresourcefile.mkdirs();
        }

        // headurl and the account head URL are put into the CSS as given, like in the group
        // overload.
        String prefixcss = "<html><head><title>" + htmlEncode(talker) + "</title>\n" +
                "<meta charset=\"UTF-8\"><meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\"><meta content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0' name='viewport' />\n" +
                "<script type='text/javascript' src='http://res.example/common/android/util/jquery.js'></script>\n" +
                "<link rel='stylesheet' href='http://res.example/common/android/util/style.css'><style>.leftd{background-size: 40px 40px  !important;background: url(" + headurl + ") 0px 10px no-repeat;} .rightd{background: url(" + wxUserBean.getHead_url() + ") right 10px no-repeat;\n" +
                " background-size: 40px 40px  !important;}\n" +
                "</style></head><body>\n" +
                "<div style=\"margin:0 auto;max-width:960px;\">";


        FileIOUtils.writeFileFromString(exportpath, prefixcss, true);

        // The loop follows the order of messagels as passed in; nothing here sorts the list.
        for (WxMessageBean myMessage : messagels) {
            String lastString = "";
            switch (myMessage.getType()) {
                case 1:
                    // A null body stays null and leads to the bubble without a sender name.
                    lastString = myMessage.getSendermsg() == null ? null : TextUtils.htmlEncode(myMessage.getSendermsg());
                    break;
                case 47:
                    lastString = "[自定义表情]";
                    break;
                case 34:
                    lastString = "[语音消息]";
                    break;
                case 3:
                    String eStr = "THUMBNAIL_DIRPATH://";
                    // Requires a non-null image path; the name left after the prefix needs at
                    // least seven characters for the substrings below.
                    String thumbnailPath = myMessage.getImgPath().replace(eStr, "");

                    // Builds the same two-level folder path as the group overload, for example
                    // image2/ab/12/th_ab12cd34.
                    thumbnailPath = myMessage.getResourcePath() + "/image2/" + (thumbnailPath.substring(3, 5) + "/" + thumbnailPath.substring(5, 7) + "/" + thumbnailPath);

                    // file1, without th_ and with .jpg, is preferred over file2, with hd, which is
                    // preferred over the thumbnail itself.
                    File file1 = new File(thumbnailPath.replace("th_", "") + ".jpg");
                    File file2 = new File(thumbnailPath + "hd");
                    thumbnailPath = file2.exists() ? file2.getAbsolutePath() : thumbnailPath;
                    thumbnailPath = file1.exists() ? file1.getAbsolutePath() : thumbnailPath;


                    File realFile = new File(thumbnailPath);
                    // The copy's name gets .jpg unless it already ends with it, as in the group
                    // overload.
                    File destFile = new File(bjresourcedir + File.separator + realFile.getName() + (realFile.getName().endsWith(".jpg") ? "" : ".jpg"));
                    // The parent folder is created again here in case the image folder has gone
                    // since the check above.
                    destFile.getParentFile().mkdirs();
                    // The copy's result is not checked: the page points at the copy location
                    // either way.
                    FileUtil.copyFile(realFile, destFile);
                    // relative path so the export folder can be moved as a whole
                    lastString = "image" + File.separator + destFile.getName();

                    // The link is relative to the page, for example image/ab12cd34.jpg.
                    lastString = "<img src=\"" + lastString + "\">";
                    break;
                case 10000://系统消息
                    // The system text is escaped and then wrapped in a bubble like any other
                    // message.
                    lastString = "<div class=\"middle\"><div>" + htmlEncode(myMessage.getSendermsg()) + "</div></div>\n";
                    break;
                default:
                    lastString = "[未知消息]";
                    break;
            }

            String converMsg;
            // Group detection and the sender-name prefix match the group overload.
            if (!TextUtils.isEmpty(lastString) && myMessage.getTalker().contains("@chatroom")) {
                converMsg = "<div class=\"" + (myMessage.getIsSend() == 0 ? "leftd\" style=\"background: url(" + htmlEncode(myMessage.getHeadurl()) + ") no-repeat;" : "rightd") + "\"><div class=\"" + (myMessage.getIsSend() == 0 ? "speech left" : "speech right") + "\">" + htmlEncode(myMessage.getSendername()) + ":<br>" + lastString + "</div></div>\n";

            } else {
                converMsg = "<div class=\"" + (myMessage.getIsSend() == 0 ? "leftd\" style=\"background: url(" + htmlEncode(myMessage.getHeadurl()) + ") no-repeat;" : "rightd") + "\"><div class=\"" + (myMessage.getIsSend() == 0 ? "speech left" : "speech right") + "\">" + lastString + "</div></div>\n";
            }

            // Time headers follow the same 12-hour rule: for example, messages at T, T+5h and
            // T+13h get headers at T and T+13h.
            if (lastCreateTime == 0) {
                lastCreateTime = myMessage.getCreateTimel();
                converMsg = "<div class=\"middle\"><div>" + DateUtil.switchFomatTime(myMessage.getCreateTimel()) + "</div></div>\n" + converMsg;
            } else if (myMessage.getCreateTimel() - lastCreateTime > (12 * 3600000)) { //超过12小时显示时间
                lastCreateTime = myMessage.getCreateTimel();
                converMsg = "<div class=\"middle\"><div>" + DateUtil.switchFomatTime(myMessage.getCreateTimel()) + "</div></div>\n" + converMsg;
            }
            // Bubbles are appended one write at a time.
            FileIOUtils.writeFileFromString(exportpath, converMsg, true);
        }
        // The closing tags are written after the last bubble, even for an empty list.
        FileIOUtils.writeFileFromString(exportpath, "</div></body></html>", true);
        return exportpath.getAbsolutePath();
    }

    /**
     * Wraps the platform TextUtils.htmlEncode, which replaces <, >, &, ' and " with entities, and
     * passes null through so that callers can send in possibly missing fields.
     */
    private static String htmlEncode(String s) {
        return s == null ? null : TextUtils.htmlEncode(s);
    }

    /**
     * Replaces each of \ / : * ? " < > | with an underscore so the value can be used as part of a
     * file name; all other characters, spaces included, are kept. For example, a/b:c? becomes
     * a_b_c_, with the length unchanged.
     */
    public static String getFileName(String s) {
        // A missing name (an account without a nickname) stays "null", as it did unsanitized.
        if (s == null) {
            return null;
        }
        return s.replace("\\", "_").replace("/", "_").replace(":", "_")
                .replace("*", "_").replace("?", "_").replace("\"", "_")
                .replace("<", "_").replace(">", "_").replace("|", "_");
    }
}
