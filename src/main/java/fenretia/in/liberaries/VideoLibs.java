/*
 * Thin pass-through to one VideoService that each VideoLibs creates for itself. Each method
 * forwards its map or list and returns the service's result unchanged. Only setWishList and
 * earnCoin hand the Context on; actualView and loadContentSuggestion accept one but never use it.
 */
package fenretia.in.liberaries;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;

import fenretia.in.response.InfoResponse;
import fenretia.in.services.VideoService;

public class VideoLibs {

    public String status, message, result, statusCode;
    VideoService videoService = new VideoService();


    public Map<String, String> setWishList(Context context, ArrayList<String> topBanner) {
        return videoService.wishListServices(context, topBanner);
    }

    public Map<String, String> earnCoin(Context context, Map<String, String> earnCoin) {
        return videoService.earn_coin(context, earnCoin);
    }

    public Map<String, String> actualView(Context context, Map<String, String> actualVideoView) {
        return videoService.actualView(actualVideoView);
    }

    public Map<String, String> insertMovieSecond(Map<String, String> map) {
        return videoService.insert_movie_second(map);
    }

    public InfoResponse loadContentSuggestion(Context context,Map<String, String> map) {
        return videoService.loadContentSuggestion(map);
    }
}
