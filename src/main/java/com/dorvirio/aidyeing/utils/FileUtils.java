/*
 * Gathers files from a directory tree, parses sample spectra from INI-style .qtx text, writes a
 * colour-difference report as an .xls sheet with the jxl library, and hands such a file to a
 * viewer app through a FileProvider URI. read and write2Excel log IO failures through LogTool and
 * return instead of throwing, so callers see only an empty or partial result. The optional
 * spreadsheet columns are decided once from two flags, and those same flags then drive every data
 * row, which keeps values under their headings.
 */
package com.dorvirio.aidyeing.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dorvirio.aidyeing.model.beans.ExcelBatch;
import com.dorvirio.aidyeing.model.beans.ExcelBatchItem;
import com.dorvirio.aidyeing.model.beans.ExcelReportModel;
import com.dorvirio.aidyeing.model.beans.QtxItemBean;
import com.dorvirio.aidyeing.model.enums.DEType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.Number;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class FileUtils {

    /**
     * Adds the files under dir (all levels) that the filter accepts to out.
     */
    public static void getFiles(File dir, FilenameFilter filter, List<File> out) {
        // listFiles returns null when dir is not a readable directory; that branch then ends
        // quietly.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                // Directories are walked but never offered to the filter, so only file names reach
                // it; listFiles promises no order, so neither does out.
                getFiles(f, filter, out);
            } else if (filter.accept(dir, f.getName())) {
                out.add(f);
            }
        }
    }

    /**
     * Reads the samples of a .qtx file (INI text: per sample "&lt;prefix&gt;_NAME",
     * "&lt;prefix&gt;_REFLLOW" and the reflectance list "&lt;prefix&gt;_R") into out, standards
     * (prefix STD) first as they appear; batches only when withBatches. Samples without
     * reflectance are skipped.
     */
    public static void read(String path, ArrayList<QtxItemBean> out, boolean withBatches) {
        List<QtxItemBean> items = new ArrayList<>();
        QtxItemBean item = null;
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines with no '=' or a leading '=' are skipped, which also drops blank lines and
                // section headers such as "[x]".
                int eq = line.indexOf('=');
                if (eq <= 0) {
                    continue;
                }
                // Keys are upper-cased, so "Std_Name" and "STD_NAME" read the same; values keep
                // their case.
                String key = line.substring(0, eq).trim().toUpperCase();
                String value = line.substring(eq + 1).trim();
                // The last '_' splits the key, so a prefix may contain underscores: "BAT_1_R"
                // gives prefix "BAT_1" and field "R". A key with no '_', or one starting with it,
                // is skipped.
                int sep = key.lastIndexOf('_');
                if (sep <= 0) {
                    continue;
                }
                String prefix = key.substring(0, sep);
                String field = key.substring(sep + 1);
                // Each NAME line opens a new sample, and later lines attach to it only while their
                // prefix matches; a field line whose NAME has not appeared yet is dropped.
                if ("NAME".equals(field)) {
                    item = new QtxItemBean();
                    item.prefix = prefix;
                    item.name = value;
                    // The sample is added before its spectrum is known; the filter after reading
                    // removes it if no R line followed.
                    items.add(item);
                } else if (item != null && prefix.equals(item.prefix)) {
                    if ("REFLLOW".equals(field)) {
                        item.refllow = value;
                    } else if ("R".equals(field)) {
                        item.spectrum = value;
                    }
                }
            }
        } catch (IOException e) {
            LogTool.e("qtx read failed: " + e.getMessage());
            return;
        }
        // Two passes: standards first, then batches, each in file order. The prefix must equal
        // "STD" exactly, so "STD1" counts as a batch.
        for (QtxItemBean bean : items) {
            if (bean.spectrum != null && !bean.spectrum.isEmpty()
                    && "STD".equals(bean.prefix)) {
                out.add(bean);
            }
        }
        if (withBatches) {
            for (QtxItemBean bean : items) {
                if (bean.spectrum != null && !bean.spectrum.isEmpty()
                        && !"STD".equals(bean.prefix)) {
                    out.add(bean);
                }
            }
        }
    }

    /**
     * Writes the QC report as a single-sheet .xls: the header lines, then one row per light
     * source of each batch. The MI column is written when lightCount is above 1, the dE*cmc column
     * when model.DEType is 1 (CMC).
     */
    public static void write2Excel(File file, ExcelReportModel model, int lightCount) {
        boolean zh = model.isChinese;
        // Both flags are fixed before the header and the rows are built, because each adds a
        // column at the same position in both.
        boolean cmc = model.DEType == DEType.CMCDE21.getType();
        boolean mi = lightCount > 1;
        // Ten columns at minimum, each flag adding one: cmc with lightCount 3 gives 12, with
        // dE*cmc after dE* and MI just before Conclusion.
        List<String> head = new ArrayList<>();
        head.add(zh ? "批次" : "Batch");
        head.add(zh ? "光源" : "Illuminant");
        head.add("dL*");
        head.add("da*");
        head.add("db*");
        head.add("dC*");
        head.add("dH*");
        head.add("dE*");
        if (cmc) {
            head.add("dE*cmc(2:1)");
        }
        if (mi) {
            head.add("MI");
        }
        head.add(zh ? "结论" : "Conclusion");
        head.add(zh ? "色差描述" : "Colour deviation");
        WritableWorkbook book = null;
        try {
            book = Workbook.createWorkbook(file);
            WritableSheet sheet = book.createSheet(zh ? "质检报告" : "QC report", 0);
            int row = 0;
            // Five info lines fill column 0 of rows 0 to 4, then one row stays blank, so the
            // column titles land on row index 6.
            sheet.addCell(new Label(0, row++, text(model.title)));
            sheet.addCell(new Label(0, row++, (zh ? "标样 " : "Standard ") + text(model.lab)));
            sheet.addCell(new Label(0, row++, (zh ? "测量设备 " : "Instrument ") + text(model.measureEquipment)));
            sheet.addCell(new Label(0, row++, (zh ? "测量日期 " : "Date ") + text(model.measureDate)));
            sheet.addCell(new Label(0, row++, (zh ? "公差 " : "Tolerance ") + text(model.cieLab)));
            row++;
            for (int c = 0; c < head.size(); c++) {
                sheet.addCell(new Label(c, row, head.get(c)));
            }
            row++;
            if (model.data != null) {
                for (ExcelBatch batch : model.data) {
                    // A batch with no items writes nothing, not even its name.
                    if (batch.batches == null || batch.batches.isEmpty()) {
                        continue;
                    }
                    // first marks the batch's opening row; only that row gets the batch name.
                    int first = row;
                    for (ExcelBatchItem it : batch.batches) {
                        int c = 0;
                        if (row == first) {
                            sheet.addCell(new Label(c, row, text(batch.batchName)));
                        }
                        // On later rows of a batch column 0 is skipped, leaving it empty for the
                        // merge below.
                        c++;
                        sheet.addCell(new Label(c++, row, text(it.lightSource)));
                        sheet.addCell(new Number(c++, row, it.dl));
                        sheet.addCell(new Number(c++, row, it.da));
                        sheet.addCell(new Number(c++, row, it.db));
                        sheet.addCell(new Number(c++, row, it.dc));
                        sheet.addCell(new Number(c++, row, it.dh));
                        sheet.addCell(new Number(c++, row, it.de));
                        if (cmc) {
                            sheet.addCell(new Number(c++, row, it.dECmc));
                        }
                        if (mi) {
                            sheet.addCell(new Number(c++, row, it.mi));
                        }
                        sheet.addCell(new Label(c++, row, text(it.conclusion)));
                        sheet.addCell(new Label(c, row, text(it.colorDeviation)));
                        row++;
                    }
                    // A batch with several light sources has its name cell merged down all its
                    // rows, e.g. rows 7 to 9 for three; a single row needs no merge.
                    if (row - first > 1) {
                        sheet.mergeCells(0, first, 0, row - 1);
                    }
                }
            }
            // write must come before close for the cells to reach the file; close sits in finally
            // so the file is released after a failure too.
            book.write();
        } catch (IOException | WriteException e) {
            LogTool.e("excel write failed: " + e.getMessage());
        } finally {
            if (book != null) {
                try {
                    book.close();
                } catch (IOException | WriteException e) {
                    LogTool.e("excel write failed: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Turns null into an empty string so Label gets no null and the concatenations above do not
     * print "null".
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    /**
     * Offers the file to a spreadsheet app through the app's FileProvider.
     */
    public static void openExcelFile(Activity activity, File file) {
        // AUTHORITY must match the app's declared FileProvider, and the file must lie under a path
        // it shares, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, AppConstants.AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.ms-excel");
        // Gives the receiving app temporary read access to the content URI; without it that app
        // cannot open the file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no installed app can open the sheet, the file's path is shown instead so the
            // user can find it.
            Toast.makeText(activity, file.getPath(), Toast.LENGTH_LONG).show();
        }
    }
}
