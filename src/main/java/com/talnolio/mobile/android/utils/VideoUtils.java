/*
 * These video file helpers are built on the mp4parser library. They read MP4 files into Movie
 * objects, join, merge, crop or cut their tracks, and write the result with DefaultMp4Builder
 * through a FileChannel. appendToFile replaces a main file with main plus another file, using
 * appendVideo and a temporary file, or copies the other file in with copyFile when main is
 * missing; mergeVideos writes to a new path from generateVideoPath. Results come back as return
 * values, thrown IOExceptions, or VideoCompleteListener and CuttingListener callbacks, and the
 * validation helpers show toasts when they reject a path.
 */
package com.talnolio.mobile.android.utils;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


public class VideoUtils {
    private static final String tag = "VideoUtils";

    /*******************************************************************************
     * Description: 拼接视频
     ******************************************************************************/
    public static void appendVideo(String src1, String src2, String outmp4) throws IOException {
        // The output file is opened, and so created or truncated, before either source is parsed,
        // so it exists even if both parses fail.
        FileOutputStream fos = new FileOutputStream(new File(outmp4));
        FileChannel fc = fos.getChannel();
        Movie m1 = null;
        // A parse failure is printed and leaves the movie null, which selects one of the fallbacks
        // below instead of failing.
        try {
            m1 = MovieCreator.build(src1);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        Movie m2 = null;
        try {
            m2 = MovieCreator.build(src2);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        Movie result = null;
        // Example: if only src2 fails to parse, result is m1 and the output is m1 rewritten alone;
        // if both fail, an empty Movie is written.
        if (m1 == null && m2 == null) {
            result = new Movie();
        } else if (m1 == null) {
            result = m2;
        } else if (m2 == null) {
            result = m1;
        } else {
            List<Track> tracks1 = m1.getTracks();
            List<Track> tracks2 = m2.getTracks();
            Movie m = new Movie();
            // Tracks are paired by index, so both movies need the same number of tracks in the
            // same order. The loop runs while both lists still have tracks, so with unequal counts it
            // stops at the shorter list's end, so extra tracks of the longer movie are dropped.
            for (int i = 0; i < tracks1.size() && i < tracks2.size(); i++) {
                // AppendTrack plays the samples of the first movie's track followed by those of
                // the second's.
                m.addTrack(new AppendTrack(tracks1.get(i), tracks2.get(i)));
            }

            result = m;
        }
        Container out2 = new DefaultMp4Builder().build(result);
        out2.writeContainer(fc);
        fc.close();
        fos.close();
    }

    // 合并两个视频文件，若主文件不存在直接复制从文件为主文件
    public static boolean appendToFile(String main, String from) {
        boolean ret = false;
        try {
            File mainFile = new File(main);
            File fromFile = new File(from);
            // Example: main exists but is empty. This test fails, createNewFile returns false
            // because the file exists, and the method returns false with nothing copied or
            // deleted.
            if (mainFile.exists() && mainFile.length() > 0) {
                String tmpFile = main + ".tmp";
                // Both sources are parsed here first, so an unreadable one aborts before any file
                // is deleted.
                MovieCreator.build(main);
                MovieCreator.build(from);
                // The join goes to main.tmp; only after it returns are both sources deleted and
                // the temp file renamed to main.
                appendVideo(main, from, tmpFile);
                fromFile.delete();
                mainFile.delete();
                new File(tmpFile).renameTo(mainFile);
            } else if (mainFile.createNewFile()) {
                copyFile(from, main);
                fromFile.delete();
            } else
                return ret;
            ret = true;
        } catch (Exception e) {
            // Any exception, including a parse failure, is logged here and leaves ret false.
            Log.e(tag, "", e);
        }
        return ret;
    }


    //多段视频合拼
    public static void mergeVideos(List<String> path, VideoCompleteListener videoCompleteLisener) {

        LogUtils.debug("zw--path", path.size() + "========size===");
        // An empty list fails at once, without onStart being called.
        if (path.size() == 0) {
            videoCompleteLisener.onFailed();
            return;
        }
        videoCompleteLisener.onStart();
        long now = System.currentTimeMillis();
        List<Movie> moves = new ArrayList<>();
        try {
            // Movies are parsed in list order, which sets the order of the segments in the output.
            for (int i = 0; i < path.size(); i++) {
                moves.add(MovieCreator.build(path.get(i)));
            }

            List<Track> videoTracks = new ArrayList<>();
            List<Track> audioTracks = new ArrayList<>();
            // Every video track of every movie goes into one list and every sound track into
            // another, picked by the handler types vide and soun; tracks with other handlers are
            // left out.
            for (Movie m : moves) {
                for (Track t : m.getTracks()) {
                    if ("vide".equals(t.getHandler())) {
                        videoTracks.add(t);
                    }

                    if ("soun".equals(t.getHandler())) {
                        audioTracks.add(t);
                    }
                }
            }
            Movie result = new Movie();
            // The result holds at most one video track and one audio track, each the concatenation
            // of the collected tracks.
            if (videoTracks.size() > 0) {
                result.addTrack(new AppendTrack(videoTracks.toArray(new Track[videoTracks.size()])));
            }
            if (audioTracks.size() > 0) {
                result.addTrack(new AppendTrack(audioTracks.toArray(new Track[audioTracks.size()])));
            }
            Container mp4file = new DefaultMp4Builder().build(result);
            File out = new File(generateVideoPath("talnolio"));

            if (!out.getParentFile().exists()) {
                out.getParentFile().mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(out);
            FileChannel fc = fos.getChannel();
            mp4file.writeContainer(fc);
            fc.close();
            // onSuccess receives the absolute path of the new file under the recorder directory.
            videoCompleteLisener.onSuccess(out.getAbsolutePath());
            LogUtils.debug("zw--path", path.size() + "========size111===");

        } catch (IOException e) {
            e.printStackTrace();
            videoCompleteLisener.onFailed();
            LogUtils.debug("zw=======", e.toString());
        }
        long now2 = System.currentTimeMillis();
        LogUtils.debug("zw===", "merge use time:" + (now2 - now));
    }


    public interface VideoCompleteListener {

        void onStart();

        void onSuccess(String filePath);

        void onFailed();

        void onFinish();

    }


    /**
     * Copies until read returns 0 or less, which at end of stream is -1; both streams are left
     * open for the caller to close.
     */
    public static void copyStream(FileInputStream source,
                                  FileOutputStream target) throws IOException {
        byte[] buf = new byte[1024];
        int len;
        while ((len = source.read(buf)) > 0) {
            target.write(buf, 0, len);
        }
    }

    /**
     * Both streams are closed after the copy; opening the FileOutputStream creates or truncates
     * the target.
     */
    public static void copyFile(String from, String target) throws IOException {
        FileInputStream source = new FileInputStream(from);
        FileOutputStream destination = new FileOutputStream(target);
        copyStream(source, destination);
        source.close();
        destination.close();
    }

    /**
     * Moves cutHere, in seconds, to the time of a sync sample. The first pass walks the sample
     * durations, adding each duration divided by the track timescale, and records the start time
     * of each sync sample, whose table numbers start at 1. Example: sync samples at 0, 2 and 4 s
     * with cutHere 3 return 4 when next is true and 2 otherwise; cutHere 5 returns 4 either way,
     * the last sync time.
     */
    private static double correctTimeToSyncSample(Track track, double cutHere, boolean next) {
        double[] timeOfSyncSamples = new double[track.getSyncSamples().length];
        long currentSample = 0;
        double currentTime = 0;
        for (int i = 0; i < track.getSampleDurations().length; i++) {
            long delta = track.getSampleDurations()[i];


            if (Arrays.binarySearch(track.getSyncSamples(), currentSample + 1) >= 0) {
                // samples always start with 1 but we start with zero therefore +1
                timeOfSyncSamples[Arrays.binarySearch(track.getSyncSamples(), currentSample + 1)] = currentTime;
            }
            currentTime += (double) delta / (double) track.getTrackMetaData().getTimescale();
            currentSample++;

        }
        double previous = 0;
        for (double timeOfSyncSample : timeOfSyncSamples) {
            if (timeOfSyncSample > cutHere) {
                if (next) {
                    return timeOfSyncSample;
                } else {
                    // If the first sync time already exceeds cutHere, previous is still 0.
                    return previous;
                }
            }
            previous = timeOfSyncSample;
        }
        return timeOfSyncSamples[timeOfSyncSamples.length - 1];
    }


    /**
     * The last video track and the last sound track found are both cropped to the same sample
     * range, so the file needs at least one of each. Each cropped track is wrapped in a
     * single-track AppendTrack before building.
     */
    public static void cropVideoSamples(String mp4Path, long fromSample, long toSample, String outPath) throws IOException {
        Movie movie = MovieCreator.build(mp4Path);

        Track videoTrack = null;
        for (Track track : movie.getTracks()) {
            if ("vide".equals(track.getHandler())) {
                videoTrack = track;
            }
        }

        Track audioTrack = null;
        for (Track track : movie.getTracks()) {
            if ("soun".equals(track.getHandler())) {
                audioTrack = track;
            }
        }

        Movie outputMovie = new Movie();

        outputMovie.addTrack(new AppendTrack(new CroppedTrack(videoTrack, fromSample, toSample)));
        outputMovie.addTrack(new AppendTrack(new CroppedTrack(audioTrack, fromSample, toSample)));

        Container container = new DefaultMp4Builder().build(outputMovie);

        FileOutputStream fos = new FileOutputStream(new File(outPath));
        FileChannel fc = fos.getChannel();

        container.writeContainer(fc);
        fos.close();
    }

    /**
     * Both times are first moved to sync-sample boundaries, the start back and the end forward,
     * and then turned into sample indices per track. Only one track may carry sync samples; a
     * second one throws a RuntimeException, which is not caught here and reaches the caller.
     */
    public static void cutVideo(String videoPath, String outPath, double startTime, double endTime, CuttingListener cuttingListener) {
        try {
            Movie movie = MovieCreator.build(videoPath); //构建视频
            List<Track> tracks = movie.getTracks();
            // The tracks are removed from the movie and added back below, cropped, one by one.
            movie.setTracks(new ArrayList<>());
            boolean timeCorrected = false;
            for (Track track : tracks) {
                if (track.getSyncSamples() != null && track.getSyncSamples().length > 0) {
                    if (timeCorrected) {
                        throw new RuntimeException("The startTime has already been corrected by another track with SyncSample. Not Supported.");
                    }
                    startTime = correctTimeToSyncSample(track, startTime, false);
                    endTime = correctTimeToSyncSample(track, endTime, true);
                    timeCorrected = true;
                }
            }
            for (Track track : tracks) {
                long currentSample = 0;
                double currentTime = 0;
                long startSample = -1;
                long endSample = -1;
                double lastTime = -1;
                for (int i = 0; i < track.getSampleDurations().length; i++) {
                    long delta = track.getSampleDurations()[i];
                    // startSample ends as the last sample whose start time is at or before
                    // startTime. The lastTime check skips zero-duration samples, so the first of
                    // several samples sharing one start is kept. Example: one-second samples with
                    // startTime 2.0 start at 0, 1, 2 and 3, giving startSample 2.
                    if (currentTime > lastTime && currentTime <= startTime) {
                        startSample = currentSample;
                    }
                    if (currentTime > lastTime && currentTime <= endTime) {
                        endSample = currentSample;
                    }
                    lastTime = currentTime;
                    currentTime += (double) delta / (double) track.getTrackMetaData().getTimescale();
                    currentSample++;
                }
                // Each pass rebuilds the movie from the tracks cropped so far and rewrites
                // outPath, so the file from the last pass holds all tracks.
                movie.addTrack(new CroppedTrack(track, startSample, endSample));
                Container out = new DefaultMp4Builder().build(movie);
                FileOutputStream fos = new FileOutputStream(String.format(outPath));
                FileChannel fc = fos.getChannel();
                out.writeContainer(fc);
                fc.close();
                fos.close();
            }
            cuttingListener.onResult(true);
        } catch (IOException e) {
            cuttingListener.onResult(false);
            e.printStackTrace();
        }
    }


    public interface CuttingListener {
        void onResult(boolean isSuccess);

    }

    /**
     * Creates a recorder directory under external storage if needed and returns a path of the form
     * recorder/video_<name><current millis>.mp4, without creating the file.
     */
    public static String generateVideoPath(String name) {
        File file = new File(Environment.getExternalStorageDirectory().getPath()
                + "/recorder");
        if (!file.exists()) {
            file.mkdirs();
        }
        String path = file.getPath() + "/video_" + name + System.currentTimeMillis() + ".mp4";
        LogUtils.debug("test", "path=" + path);
        return path;
    }

    /**
     * 验证视频是否符合添加标准
     *
     * @param resurl
     * @param MAX_FILE_SIZE 大小上限（G）
     * @return true 符合，false不符合
     */
    public static boolean isValidVideoFile(String resurl, double MAX_FILE_SIZE) {
        if (TextUtils.isEmpty(resurl)) {
            ToastUtils.show("选择的文件类型有误");
            return false;
        }
        Log.e("zw==e", resurl);
        File resFile = new File(resurl);

        // A file that does not exist has length 0 and passes this check.
        if (resFile.length() > (1.0747904E09 * MAX_FILE_SIZE)) {
            ToastUtils.show("文件大小超过" + MAX_FILE_SIZE + "G限制");
            return false;
        }
        String videoFormat[] = new String[]{
                ".mp4", ".m4v", ".3gp"
        };
        boolean isVideoFormat = false;
        // The extension match is case-sensitive, so a path ending in .MP4 is rejected.
        for (String element : videoFormat) {
            if (resurl.endsWith(element)) {
                isVideoFormat = true;
                break;
            }
        }

        if (isVideoFormat) {
            if (resFile.length() > (1.0747904E09 * MAX_FILE_SIZE)) {
                return false;
            } else {
                return true;
            }
        } else {
            ToastUtils.show("选择的文件类型有误");
            return false;
        }
    }

    /**
     * Accepts only a path ending in one of the listed suffixes whose file is at most 10 * 1024 *
     * 1024 = 10,485,760 bytes, and shows a toast for each rejection.
     */
    public static boolean isSmallVideoFile(String resurl) {
        if (TextUtils.isEmpty(resurl)) {
            ToastUtils.show("选择的文件类型有误");
            return false;
        }
        Log.e("zw==e", resurl);
        File resFile = new File(resurl);
        String videoFormat[] = new String[]{
                ".mp4", ".m4v", "3gp", ".avi", ".mov", ".mpg", ".vob"
        };
        boolean isVideoFormat = false;
        for (String element : videoFormat) {
            if (resurl.endsWith(element)) {
                isVideoFormat = true;
                break;
            }
        }
        if (isVideoFormat) {
            if (resFile.length() > 10 * 1024 * 1024) {//10M
                ToastUtils.show("文件大小超过限制10M");
                return false;
            } else {
                return true;
            }
        } else {
            ToastUtils.show("选择的文件类型有误");
            return false;
        }
    }

    /**
     * 保存bitmap
     */
    public static String saveBitmap(Bitmap bmp) {
        File file = null;
        try {
            // The file is named with the current time in milliseconds and placed at the root of
            // external storage.
            file = new File(Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis() + ".jpg");
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            // The bitmap is written as a JPEG at quality 100; the path is returned only if writing
            // finishes without an IOException, otherwise null.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return file.getAbsolutePath();
    }
}
