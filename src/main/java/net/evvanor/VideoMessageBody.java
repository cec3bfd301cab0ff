package net.evvanor;

import android.util.Log;

import app.video.call.AppServices;
import app.audio.codec.AmrType;
import room.RoomProtos.Participant;

import java.util.Hashtable;
import java.util.List;

/**
 * Video session parameters. Each getter parses its value from extras on first call and caches it;
 * -1 means not yet computed.
 */
public class VideoMessageBody
{
    public int streamId = -1;
    public int yuvWidth = -1;
    public int yuvHeight = -1;
    public int reqWidth = -1;
    public int reqHeight = -1;
	public String serverHost = null;
	public int serverPort = -1;
	public String serverAddress = null;
	public String serverSpec = null;
	public String sessionToken = null;
    public int frameInterval = -1;
    public int bitrate = -1;
    public int rotation = -1;

    public AmrType voiceCodec = AmrType.AMRDEFAULT;
	public Hashtable<String, String> extras = new Hashtable<String, String>();

	/**
	 * token is not stored, and when participant keys repeat, the last value wins.
	 */
	public VideoMessageBody(String token, String spec, List<Participant> params)
	{
		serverSpec = spec;
		for (Participant item : params) {
			extras.put(item.getKey(), item.getVal());
		}

		Log.d("wlf", "VideoMessageBody: "+extras.toString());
	}

    public AmrType getVoiceCodec()
	{
		// AMRDEFAULT means not yet resolved; a missing voicecoding entry resolves to AMR475.
		if (voiceCodec == AmrType.AMRDEFAULT) {
			if (null != extras) {
				if (null == extras.get("voicecoding")) {
					voiceCodec = AmrType.AMR475;
				}
				else {
					voiceCodec = AmrType.valueOfName(extras.get("voicecoding"));
				}
			}
			else {
				voiceCodec = AmrType.AMR475;
			}
		}
		return voiceCodec;
	}

    public int getFrameInterval()
	{
        if (frameInterval == -1) {
            if (null != extras) {
                try {
                    // Example: fps "25" gives 1000 / 25 = 40, which is divided by
                    // FRAME_INTERVAL_SCALE and then clamped. A missing key makes parseInt throw
                    // NumberFormatException, which gives the minimum.
                    frameInterval = (1000 / Integer.parseInt(extras.get("fps"))) / AppServices.FRAME_INTERVAL_SCALE;
                    if (frameInterval < AppServices.MIN_FRAME_INTERVAL) {
                        frameInterval = AppServices.MIN_FRAME_INTERVAL;
                    } else if (frameInterval > AppServices.MAX_FRAME_INTERVAL) {
                        frameInterval = AppServices.MAX_FRAME_INTERVAL;
                    }
                } catch (java.lang.NumberFormatException e) {
                    frameInterval = AppServices.MIN_FRAME_INTERVAL;
                }
            } else {
                frameInterval = AppServices.MIN_FRAME_INTERVAL;
            }
        }

		return frameInterval;
	}

	public int getBitrate()
	{
        if (bitrate == -1) {
            if (null != extras) {
                try {
                    bitrate = Integer.parseInt(extras.get("bitrate"));
                    // Values below 50000 become 60000, and values above 150000 become 100000; a
                    // missing or non-numeric value also gives 100000. Example: "40000" gives
                    // 60000.
                    if (bitrate < 50000) {
                        bitrate = 60000;
                    } else if (bitrate > 150000) {
                        bitrate = 100000;
                    }
                } catch (java.lang.NumberFormatException e) {
                    bitrate = 100000;
                }

            } else {
                bitrate = 100000;
            }
        }

		return bitrate;
	}
	
	public int getYuvHeight()
	{
        if (yuvHeight == -1) {
            if (null != extras) {
                try {
                    // A missing key makes parseInt throw NumberFormatException, so it falls back
                    // to the default, as the other size getters do.
                    yuvHeight = Integer.parseInt(extras.get("yuvh"));
                } catch (java.lang.NumberFormatException e) {
                    yuvHeight = AppServices.DEFAULT_YUV_HEIGHT;
                }
            } else {
                yuvHeight = AppServices.DEFAULT_YUV_HEIGHT;
            }
        }

		return yuvHeight;
	}
	
    public int getServerPort()
	{
		// Host and port are parsed together on the first call to either getter, and serverSpec
		// wins over the servers entry. Expects "host:port": "host:8000" gives port 8000, while a
		// value with no colon throws.
		if (null == serverHost) {
			if (null != serverSpec) {
				String fields[] = serverSpec.split(":", 2);
				serverHost = fields[0];
				serverPort = Integer.parseInt(fields[1]);
			}
			else {
				String fields[] = extras.get("servers").split(":", 2);
				serverHost = fields[0];
				serverPort = Integer.parseInt(fields[1]);
			}
		}

		return serverPort;
	}
	
	public int getReqHeight()
	{
        if (reqHeight == -1) {
            if (null != extras) {
                try {
                    reqHeight = Integer.parseInt(extras.get("reqh"));
                } catch (java.lang.NumberFormatException e) {
                    reqHeight = AppServices.DEFAULT_REQ_HEIGHT;
                }
            } else {
                reqHeight = AppServices.DEFAULT_REQ_HEIGHT;
            }
        }

		return reqHeight;
	}

    public int getReqWidth()
	{
        if (reqWidth == -1) {
            if (null != extras) {
                try {
                    reqWidth = Integer.parseInt(extras.get("reqw"));
                } catch (java.lang.NumberFormatException e) {
                    reqWidth = AppServices.DEFAULT_REQ_WIDTH;
                }
            } else {
                reqWidth = AppServices.DEFAULT_REQ_WIDTH;
            }
        }

		return reqWidth;
	}

    public int getRotation() {
        if (rotation == -1) {
            // A missing entry or a non-numeric value gives 0.
            if (null != extras && null != extras.get("rtation")) {
                try {
                    rotation = Integer.parseInt(extras.get("rtation"));
                } catch (java.lang.NumberFormatException e) {
                    rotation = 0;
                }
            } else {
                rotation = 0;
            }
        }

        return rotation;
    }

    public String getServerHost()
	{
		if (null == serverHost) {
			if (null != serverSpec) {
				String fields[] = serverSpec.split(":", 2);
				serverHost = fields[0];
				serverPort = Integer.parseInt(fields[1]);
			}
			else {
				String fields[] = extras.get("servers").split(":", 2);
				serverHost = fields[0];
				serverPort = Integer.parseInt(fields[1]);
			}
		}

		return serverHost;
	}
	
	public int getYuvWidth()
	{
        if (yuvWidth == -1) {
            if (null != extras) {
                try {
                    yuvWidth = Integer.parseInt(extras.get("yuvw"));
                } catch (java.lang.NumberFormatException e) {
                    yuvWidth = AppServices.DEFAULT_YUV_WIDTH;
                }
            } else {
                yuvWidth = AppServices.DEFAULT_YUV_WIDTH;
            }
        }

		return yuvWidth;
	}
}
