package fm.pelnofen.wear.adapter;

import java.io.Serializable;

/**
 * One album cell of the album grids: cover url and title to show, channel id and optional program
 * id to play.
 */
public class ItemAlbum implements Serializable {
    /**
     * Fields may all be null. cid and pid are boxed, so an absent id stays null instead of
     * becoming 0.
     */
    private String title;
    private String imgCover;
    private Integer cid;
    private Integer pid;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgCover() {
        return imgCover;
    }

    public void setImgCover(String imgCover) {
        this.imgCover = imgCover;
    }

    public Integer getCid() {
        return cid;
    }

    public void setCid(Integer cid) {
        this.cid = cid;
    }

    public Integer getPid() {
        return pid;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }
}
