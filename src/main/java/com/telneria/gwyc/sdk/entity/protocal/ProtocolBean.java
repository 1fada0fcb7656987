package com.telneria.gwyc.sdk.entity.protocal;

import java.io.Serializable;

public class ProtocolBean implements Serializable {
}
