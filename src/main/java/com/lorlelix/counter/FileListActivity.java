/*
 * Lists the files in the app's private files directory as a single-choice list and lets button
 * handlers act on the selected one: read sends its lines back to the calling activity as a result,
 * check shows its contents in a toast, and delete removes it and redraws the list. The shared
 * fileName field holds the current selection. initListView sets it to the first entry and the item
 * click listener updates it, so each handler works on whatever was last selected. When the
 * directory is empty, the screen closes itself.
 */
package com.lorlelix.counter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class FileListActivity extends Activity {
    /**
     * Name of the selected file, set by initListView and the click listener; it stays empty until
     * a list has been drawn.
     */
    String fileName = "";
    /**
     * Lines collected by read and returned to the caller under the extra key counter_data.
     */
    ArrayList<String> counterDataArray = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListView();
    }

    /**
     * fileNameというファイルの中身を読み込んで、内部配列に格納する
     */
    public void read(View v) {
        try {
            // ファイルを読み込む
            FileInputStream in = this.openFileInput(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    in, "UTF-8"));
            // 読み込んだデータ単位毎に配列に入れる
            while (true) {
                String tmp = reader.readLine();
                if (tmp == null) {
                    break;
                }
                // Each line becomes one element without its line terminator, since readLine strips
                // it.
                counterDataArray.add(tmp);
            }
            // ファイルリーダー終了
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // データをのせてあげる
        Intent data = new Intent();
        // An ArrayList of String is Serializable, so it travels as a single extra that the caller
        // receives in onActivityResult with RESULT_OK; after an IOException it still carries the
        // lines read before the failure.
        data.putExtra("counter_data", counterDataArray);
        // データをセットして終了
        this.setResult(RESULT_OK, data);
        finish();
    }

    /**
     * fileNameというファイルを中身を表示する
     */
    public void check(View v) {

        String text = "";
        try {
            FileInputStream in = openFileInput(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    in, "UTF-8"));
            while (true) {
                String tmp = reader.readLine();
                if (tmp == null) {
                    break;
                }
                text += tmp + "\n";
            }
            reader.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        // After an IOException the toast shows only the lines read before the failure, which may
        // be an empty string.
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * fileNameというファイルを削除する
     */
    public void delete(View v) {
        deleteFile(fileName);
        // Redrawing resets the selection to the first remaining file, or closes the screen if the
        // directory is now empty.
        initListView();
    }

    /**
     * リスト画面を描画するメソッド
     */
    public void initListView() {
        // The layout is inflated again on every redraw, so the list view and its listener are
        // built fresh each time.
        setContentView(R.layout.file_list);

        // ファイルリストを取得
        File[] filelist = getFilesDir().listFiles();
        if (filelist.length == 0) {

            // ファイルが無ければ、メッセージを出して画面を閉じる
            Toast.makeText(this, "No FILE exists.", Toast.LENGTH_SHORT).show();
            finish();

        } else {

            // ファイルが存在する場合はListViewを描画
            String[] fileList = getFilesDir().list();
            ListView listView = (ListView) findViewById(R.id.ListView);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_single_choice, fileList);
            listView.setAdapter(adapter);
            // 選択式
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            // 最初はアイテムを選択状態にする
            listView.setItemChecked(0, true);
            // Preselecting position 0 keeps fileName set even when a button is pressed before any
            // item is tapped.
            fileName = (String) listView.getItemAtPosition(0);

            // ListViewの項目クリック
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                        int position, long id) {
                    // リストをListViewとして再変換
                    ListView listView = (ListView) parent;
                    fileName = (String) listView.getItemAtPosition(position);
                }
            });
            listView.getCheckedItemPosition(); // 選択値を習得
        }
    }

    /****************
     * ライフサイクル
     ****************/

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
