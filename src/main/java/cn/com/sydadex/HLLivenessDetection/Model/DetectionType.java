/*
 * Seven actions, which parameter parceling flags by their position 0 to 6.
 */
package cn.com.sydadex.HLLivenessDetection.Model;

/**
 * 标识提供的动作类型
 */
public enum DetectionType {
    Blink, OpenAndCloseMouth, OpenAndCloseMouthOrBlink, PutHeadUpAndDown,
    TurnHeadLeftAndRight, TurnHeadLeft, TurnHeadRight
}
