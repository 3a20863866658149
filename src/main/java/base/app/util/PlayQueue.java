package base.app.util;

import base.app.model.ContentItem;

import java.util.ArrayList;
import java.util.List;

// The songs being played: the list a song was tapped in.
public class PlayQueue {
    public static List<ContentItem> songs = new ArrayList<>();

    public static void setQueue(List<ContentItem> list) {
        songs = new ArrayList<>(list);
    }
}
