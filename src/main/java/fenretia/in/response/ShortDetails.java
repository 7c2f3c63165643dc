package fenretia.in.response;

/** A short film: a video-song row's fields plus its video type and type. */
public class ShortDetails extends Video_songs {
    private String video_type;
    private String type;

    public String getVideo_type() {
        return video_type;
    }

    public String getType() {
        return type;
    }
}
